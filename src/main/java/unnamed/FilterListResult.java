/*
 * Parses a reply into its status and one text line per order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of a filtered order list: one line of text for each order.
 */
public class FilterListResult implements Serializable {

	private static final long serialVersionUID = 1L;

	public JsonStatusParser status;
	public ArrayList lines = new ArrayList();

	public FilterListResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		JSONArray orders = reply.optJSONArray("Orders");
		for (int i = 0; orders != null && i < orders.length(); i++) {
			JSONObject order = orders.optJSONObject(i);
			// Joins title and price with two spaces: Title "Tea" and Price "12" give "Tea  12".
			// Missing fields become "", and a missing Orders array leaves lines empty.
			lines.add(order.optString("Title", "") + "  " + order.optString("Price", ""));
		}
	}
}
