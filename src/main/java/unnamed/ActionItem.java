/*
 * Holds one server-defined action as a serializable bean. The JSON constructor reads each field
 * from the key of the same name, and parseList turns an array into a list of items. toJson writes
 * the same keys back, so an item can be rebuilt from its own JSON text. Missing keys leave the
 * defaults: empty strings, zero, false, and -1 for cacheTime.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One action of the server's menus and pages. Its type code picks the screen that ActionRouter
 * opens; the JSON keys are the field names.
 */
public class ActionItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public int type;
	public String title = "";
	public String iconUrl = "";
	public String url = "";
	public String linkUrl = "";
	public String data = "";
	public String actionParam = "";
	public String extra = "";
	public String extraParams = "";
	public int zid;
	public int actionId;
	public String sourceId = "";
	public String serverHost = "";
	public String zidSuffix = "";
	public String logisticCode = "";
	public int uiControl;
	public int moduleId;
	public int moduleType;
	public int kind;
	public int group;
	public int mode;
	public int openMode;
	public int openType;
	public int iconType;
	public boolean selected;
	public boolean keepInHistory;
	public boolean confirmed;
	/**
	 * -1 is both the default and the fallback when the key is missing.
	 */
	public int cacheTime = -1;

	public ActionItem() {
	}

	public ActionItem(JSONObject o) {
		// A null object leaves every field at its default rather than failing.
		if (o == null) {
			return;
		}
		type = o.optInt("type", 0);
		title = o.optString("title", "");
		iconUrl = o.optString("iconUrl", "");
		url = o.optString("url", "");
		linkUrl = o.optString("linkUrl", "");
		data = o.optString("data", "");
		actionParam = o.optString("actionParam", "");
		extra = o.optString("extra", "");
		extraParams = o.optString("extraParams", "");
		zid = o.optInt("zid", 0);
		actionId = o.optInt("actionId", 0);
		sourceId = o.optString("sourceId", "");
		serverHost = o.optString("serverHost", "");
		zidSuffix = o.optString("zidSuffix", "");
		logisticCode = o.optString("logisticCode", "");
		uiControl = o.optInt("uiControl", 0);
		moduleId = o.optInt("moduleId", 0);
		moduleType = o.optInt("moduleType", 0);
		kind = o.optInt("kind", 0);
		group = o.optInt("group", 0);
		mode = o.optInt("mode", 0);
		openMode = o.optInt("openMode", 0);
		openType = o.optInt("openType", 0);
		iconType = o.optInt("iconType", 0);
		selected = o.optBoolean("selected", false);
		keepInHistory = o.optBoolean("keepInHistory", false);
		confirmed = o.optBoolean("confirmed", false);
		cacheTime = o.optInt("cacheTime", -1);
	}

	/**
	 * Returns an empty list, not null, for a null array. Entries that are not JSON objects are
	 * skipped, so the result can be shorter than the array.
	 */
	public static ArrayList parseList(JSONArray array) {
		ArrayList list = new ArrayList();
		if (array == null) {
			return list;
		}
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.optJSONObject(i);
			if (o != null) {
				list.add(new ActionItem(o));
			}
		}
		return list;
	}

	/**
	 * Writes every field under the key the constructor reads, so new ActionItem(new
	 * JSONObject(item.toJson())) gives back the same field values.
	 */
	public String toJson() {
		JSONObject o = new JSONObject();
		try {
			o.put("type", type);
			o.put("title", title);
			o.put("iconUrl", iconUrl);
			o.put("url", url);
			o.put("linkUrl", linkUrl);
			o.put("data", data);
			o.put("actionParam", actionParam);
			o.put("extra", extra);
			o.put("extraParams", extraParams);
			o.put("zid", zid);
			o.put("actionId", actionId);
			o.put("sourceId", sourceId);
			o.put("serverHost", serverHost);
			o.put("zidSuffix", zidSuffix);
			o.put("logisticCode", logisticCode);
			o.put("uiControl", uiControl);
			o.put("moduleId", moduleId);
			o.put("moduleType", moduleType);
			o.put("kind", kind);
			o.put("group", group);
			o.put("mode", mode);
			o.put("openMode", openMode);
			o.put("openType", openType);
			o.put("iconType", iconType);
			o.put("selected", selected);
			o.put("keepInHistory", keepInHistory);
			o.put("confirmed", confirmed);
			o.put("cacheTime", cacheTime);
		} catch (JSONException e) {
			// keys are never null
		}
		return o.toString();
	}
}
