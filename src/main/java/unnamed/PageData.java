package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A module page as AddressService.fetchPage returns it: its status, and either its html or the
 * background colour, background picture url and sections of its native area.
 */
public final class PageData {

	public JsonStatusParser result;
	public String html = "";
	public int backgroundColor;
	public String url = "";
	public ArrayList sections = new ArrayList();

	public PageData(JsonResponse reply) {
		result = new JsonStatusParser(reply.getObject("StatusInfo"));
		JSONObject page = reply.getObject("Page");
		if (page == null) {
			return;
		}
		html = page.optString("html", "");
		backgroundColor = FlipSettings.parseColor(page.optString("backgroundColor", ""), 0);
		url = page.optString("url", "");
		JSONArray list = page.optJSONArray("sections");
		for (int i = 0; list != null && i < list.length(); i++) {
			sections.add(new FlipSettings(list.optJSONObject(i)));
		}
	}
}
