package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A top category of the shop with its sub-categories (none when it is picked directly).
 */
public class CategoryGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	public long id;
	public String name;
	public ArrayList items = new ArrayList();

	public CategoryGroup(JSONObject o) {
		id = o.optLong("id");
		name = o.optString("name", "");
		JSONArray children = o.optJSONArray("items");
		for (int i = 0; children != null && i < children.length(); i++) {
			items.add(new CategoryItem(children.optJSONObject(i)));
		}
	}
}
