package unnamed;

import org.json.JSONObject;

/**
 * Splash icon shown on the main screen: 0 = a tap opens the first menu item.
 */
public final class SplashInfo {
	public int clickMode;
	public String iconUrl;
	public int showTime;

	public SplashInfo(JSONObject o) {
		clickMode = o.optInt("clickMode", 1);
		iconUrl = o.optString("iconUrl", "");
		showTime = o.optInt("showTime", 3000);
	}
}
