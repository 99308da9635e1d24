package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A category of the shop that holds no sub-categories.
 */
public class CategoryItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public long id;
	public String name;

	public CategoryItem(JSONObject o) {
		id = o.optLong("id");
		name = o.optString("name", "");
	}
}
