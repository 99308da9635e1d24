package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * An amount of money as the server writes it, a decimal text, with its currency symbol.
 */
public class PriceText implements Serializable {

	private static final long serialVersionUID = 1L;

	public String value = "";
	public String symbol = "";

	public PriceText(JSONObject o) {
		if (o != null) {
			value = o.optString("value", "");
			symbol = o.optString("symbol", "\u00a5");
		}
	}

	public String format() {
		return symbol + value;
	}
}
