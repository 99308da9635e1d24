package unnamed;

/**
 * The server's pay data for an order or an action and one pay type, and the key that signs the
 * wallet's answer.
 */
public class PayResponse {

	public JsonStatusParser status;
	public String payData;
	public String verifyKey;

	public PayResponse(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		payData = reply.has("payData") ? reply.optString("payData") : null;
		verifyKey = reply.optString("verifyKey", "");
	}
}
