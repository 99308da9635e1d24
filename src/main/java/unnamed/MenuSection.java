package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A reply that a form shows: whether the server took the request and its message.
 */
public class MenuSection implements Serializable {

	private static final long serialVersionUID = 1L;

	public JsonStatusParser result;

	public MenuSection(JSONObject o) {
		result = new JsonStatusParser(o.optJSONObject("StatusInfo"));
	}
}
