package unnamed;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The popup ad shown at start: how often, how long, how it looks and what a tap opens.
 */
public final class AdConfig {
	public int intervalMinutes;
	public int showDuration;
	public int backgroundColor;
	public boolean touchToClose;
	public int displayType;
	public String imageUrl;
	public ArrayList actions = new ArrayList();

	public AdConfig(JSONObject o) {
		intervalMinutes = o.optInt("intervalMinutes");
		showDuration = o.optInt("showDuration", 3000);
		backgroundColor = Color.parseColor(o.optString("backgroundColor", "#000000"));
		touchToClose = o.optBoolean("touchToClose", true);
		displayType = o.optInt("displayType");
		imageUrl = o.optString("imageUrl", "");
		JSONArray array = o.optJSONArray("actions");
		for (int i = 0; array != null && i < array.length(); i++) {
			actions.add(new ActionItem(array.optJSONObject(i)));
		}
	}
}
