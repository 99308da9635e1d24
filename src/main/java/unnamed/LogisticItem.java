package unnamed;

import org.json.JSONObject;

/**
 * One record of a shipment: when ("yyyy-MM-dd HH:mm:ss"), what happened, and the day label shown
 * above it.
 */
public class LogisticItem {
	public String time;
	public String content;
	public String dateLabel = "";

	public LogisticItem(JSONObject o) {
		time = o.optString("time", "");
		content = o.optString("content", "");
	}
}
