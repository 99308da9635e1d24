/*
 * Parses the account page reply's status, its data and the HideAccount text.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Reply of the "my account" page.
 */
public class UserCenterResult {
	public JsonStatusParser status;
	public UserCenterData data;
	public String hideAccount;

	public UserCenterResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		JSONObject center = reply.optJSONObject("Center");
		// A missing Center object is replaced by an empty one, so data is never null and its
		// counts stay 0.
		data = new UserCenterData(center == null ? new JSONObject() : center);
		hideAccount = reply.optString("HideAccount", "");
	}
}
