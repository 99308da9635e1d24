package unnamed;

import org.json.JSONObject;

/**
 * A button of a profile: its text, whether it is active and the action it runs.
 */
public class ButtonItem {
	public String text = "";
	public boolean active;
	public ActionItem action;

	public static ButtonItem parse(JSONObject o) {
		if (o == null) {
			return null;
		}
		ButtonItem button = new ButtonItem();
		button.text = o.optString("text", "");
		button.active = o.optBoolean("active", false);
		button.action = new ActionItem(o.optJSONObject("action"));
		return button;
	}
}
