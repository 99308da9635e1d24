package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * An entry of a pick list: an id and its name.
 */
public class CityItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public int id;
	public String name;

	public CityItem(JSONObject o) {
		id = o.optInt("id");
		name = o.optString("name", "");
	}
}
