package unnamed;

/**
 * Reply of the phone login: the status, the login string and the user.
 */
public class LoginResponse {
	public JsonStatusParser status;
	public String loginString;
	public AccountUser user;

	public LoginResponse(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		loginString = reply.optString("LoginString", "");
		user = new AccountUser(reply.optJSONObject("User"));
	}
}
