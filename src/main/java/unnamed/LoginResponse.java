package unnamed;

/**
 * Reply of the phone login: the status, the login string, the user and its two order lists' addresses.
 */
public class LoginResponse {
	public JsonStatusParser status;
	public String loginString;
	public AccountUser user;
	public String orderListUrl;
	public String secondOrderListUrl;

	public LoginResponse(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		loginString = reply.optString("LoginString", "");
		user = new AccountUser(reply.optJSONObject("User"));
		orderListUrl = reply.optString("OrderListUrl", "");
		secondOrderListUrl = reply.optString("SecondOrderListUrl", "");
	}
}
