package unnamed;

import org.json.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The reply to the friends' feed request: a page of entries, newest first.
 */
public class FriendDynamicResult implements Serializable {

	private static final long serialVersionUID = 1L;

	public JsonStatusParser status;
	public ArrayList dynamics = new ArrayList();

	public FriendDynamicResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		JSONArray array = reply.optJSONArray("dynamics");
		for (int i = 0; array != null && i < array.length(); i++) {
			dynamics.add(new FriendDynamic(array.optJSONObject(i)));
		}
	}
}
