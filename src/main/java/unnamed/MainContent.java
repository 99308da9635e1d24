/*
 * Parses the main screen reply into flat fields. Settings come from the Config object, but
 * UnreadCount is read from the top level of the reply. Items become ActionItems and groups become
 * MenuGroups, each list in reply order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The main screen's content: its configuration and its menu (items and groups).
 */
public final class MainContent {
	public JsonStatusParser status;
	public boolean hideAccount;
	public int templateId;
	public int unreadCount;
	public String startUrl;
	public SplashInfo splash;
	public String notifyId;
	public String notifyMessage;
	public String notifyUrl;
	public ArrayList items = new ArrayList();
	public ArrayList groups = new ArrayList();

	public MainContent(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		JSONObject config = reply.optJSONObject("Config");
		if (config == null) {
			// A missing Config is replaced by an empty object, so every config field below falls
			// back to its default instead of throwing.
			config = new JSONObject();
		}
		hideAccount = config.optBoolean("hideAccount");
		templateId = config.optInt("templateId");
		unreadCount = reply.optInt("UnreadCount");
		startUrl = config.optString("startUrl", "");
		JSONObject splashObject = config.optJSONObject("splash");
		// splash is never null: a missing splash object builds a SplashInfo from an empty object.
		splash = new SplashInfo(splashObject == null ? new JSONObject() : splashObject);
		JSONObject notify = config.optJSONObject("notify");
		// Without a notify object the three notify fields stay null, not empty, so readers must
		// check for null.
		if (notify != null) {
			notifyId = notify.optString("id", "");
			notifyMessage = notify.optString("message", "");
			notifyUrl = notify.optString("url", "");
		}
		JSONArray itemArray = reply.optJSONArray("items");
		for (int i = 0; itemArray != null && i < itemArray.length(); i++) {
			items.add(new ActionItem(itemArray.optJSONObject(i)));
		}
		JSONArray groupArray = reply.optJSONArray("groups");
		for (int i = 0; groupArray != null && i < groupArray.length(); i++) {
			groups.add(new MenuGroup(groupArray.optJSONObject(i)));
		}
	}
}
