package unnamed;

import org.json.JSONException;

/**
 * Reply of the automatic registration: the status, the login string and the new user's name and
 * password in the clear.
 */
public class RegisterResponse {
	public JsonStatusParser payload;
	public String loginString;
	public String passwordHash;
	public String username;

	public RegisterResponse(String json) throws JSONException {
		JsonResponse reply = new JsonResponse(json);
		payload = new JsonStatusParser(reply.getObject("StatusInfo"));
		loginString = reply.optString("LoginString", "");
		passwordHash = reply.optString("PassWord", "");
		username = reply.optString("UserName", "");
	}
}
