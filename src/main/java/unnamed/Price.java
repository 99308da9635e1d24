package unnamed;

import java.util.Locale;

public final class Price {

	public double value;

	public Price(double value) {
		this.value = value;
	}

	public String format() {
		return String.format(Locale.US, "¥%.2f", value);
	}
}
