package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group of the main menu: its id, its name and its ActionItems.
 */
public class MenuGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	public int id;
	public String name = "";
	public ArrayList items = new ArrayList();

	public MenuGroup(JSONObject o) {
		if (o == null) {
			return;
		}
		id = o.optInt("id", 0);
		name = o.optString("name", "");
		items = ActionItem.parseList(o.optJSONArray("items"));
	}
}
