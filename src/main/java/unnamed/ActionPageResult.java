package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The reply of a server-defined form page: its sections, pictures and fields, and the extras that
 * the actions opened from it carry.
 */
public class ActionPageResult {
	public JsonStatusParser status;
	public String extras;
	public String title;
	public ArrayList sections = new ArrayList();
	public ArrayList images = new ArrayList();
	public ArrayList fields = new ArrayList();

	public ActionPageResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		extras = reply.optString("extras", "");
		title = reply.optString("title", "");
		JSONArray array = reply.optJSONArray("sections");
		for (int i = 0; array != null && i < array.length(); i++) {
			sections.add(new MenuSection(array.optJSONObject(i)));
		}
		array = reply.optJSONArray("images");
		for (int i = 0; array != null && i < array.length(); i++) {
			images.add(new FormItem(array.optJSONObject(i)));
		}
		array = reply.optJSONArray("fields");
		for (int i = 0; array != null && i < array.length(); i++) {
			fields.add(new FieldControl(array.optJSONObject(i)));
		}
	}
}
