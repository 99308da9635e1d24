package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A price of the shop: its value in yuan.
 */
public class Price implements Serializable {

	private static final long serialVersionUID = 1L;

	public double value;

	public Price(JSONObject o) {
		if (o != null) {
			value = o.optDouble("value", 0);
		}
	}

	public String format() {
		return String.format("\u00a5%.2f", value);
	}
}
