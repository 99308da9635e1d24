/*
 * Parses a shipment reply: the status comes from StatusInfo, and each entry of Data.Items becomes
 * one LogisticItem, kept in the reply's order. A missing Data object or Items array leaves the
 * list empty, not null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The records of one shipment, newest first.
 */
public class LogisticResult {
	public JsonStatusParser status;
	public Data data = new Data();

	public static class Data {
		public ArrayList items = new ArrayList();
	}

	public LogisticResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		JSONObject o = reply.optJSONObject("Data");
		JSONArray array = o == null ? null : o.optJSONArray("Items");
		for (int i = 0; array != null && i < array.length(); i++) {
			data.items.add(new LogisticItem(array.optJSONObject(i)));
		}
	}
}
