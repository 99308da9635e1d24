package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One choice of a form field: the label shown and the value sent.
 */
public class OptionTag {
	public String label;
	public String value;

	public static ArrayList<OptionTag> parseList(JSONArray array) {
		ArrayList<OptionTag> list = new ArrayList<OptionTag>();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject o = array.optJSONObject(i);
			OptionTag option = new OptionTag();
			option.label = o.optString("label", "");
			option.value = o.optString("value", "");
			list.add(option);
		}
		return list;
	}
}
