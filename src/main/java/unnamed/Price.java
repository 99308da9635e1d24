/*
 * An amount of money parsed from JSON and formatted with its symbol.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * An amount of money with its currency symbol.
 */
public class Price implements Serializable {

	private static final long serialVersionUID = 1L;

	public double value;
	public String symbol = "";

	public Price(JSONObject o) {
		if (o != null) {
			value = o.optDouble("value", 0);
			symbol = o.optString("symbol", "\u00a5");
		}
	}

	public String format() {
		// Two decimals follow the symbol: value 3.5 with symbol "$" gives "$3.50", and a null
		// object gives "0.00".
		return symbol + String.format("%.2f", value);
	}
}
