package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON reply of the server, as HttpClient.request returns it.
 */
public class JsonResponse extends JSONObject {

	public JsonResponse(String json) throws JSONException {
		super(json);
	}

	public JSONObject getObject(String name) {
		return optJSONObject(name);
	}
}
