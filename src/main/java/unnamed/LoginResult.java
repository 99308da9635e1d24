package unnamed;

/**
 * Reply of log in, register and name change: the status and the new login string.
 */
public class LoginResult {
	public JsonStatusParser status;
	public String loginString;

	public LoginResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		loginString = reply.optString("LoginString", "");
	}
}
