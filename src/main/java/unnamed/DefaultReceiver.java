/*
 * Parses a reply into its status, one optional receiver and the list of all receivers.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's delivery addresses and the default one (or the one just added) among them.
 */
public class DefaultReceiver implements Serializable {

	private static final long serialVersionUID = 1L;

	public JsonStatusParser status;
	public ReceiverAddress receiver;
	/**
	 * Never null: it starts empty and stays empty when "receivers" is missing.
	 */
	public ArrayList<ReceiverAddress> receivers = new ArrayList<ReceiverAddress>();

	public DefaultReceiver(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		JSONObject o = reply.optJSONObject("receiver");
		if (o != null) {
			// Stays null when the reply has no "receiver" object.
			receiver = new ReceiverAddress(o);
		}
		JSONArray all = reply.optJSONArray("receivers");
		for (int i = 0; all != null && i < all.length(); i++) {
			receivers.add(new ReceiverAddress(all.optJSONObject(i)));
		}
	}
}
