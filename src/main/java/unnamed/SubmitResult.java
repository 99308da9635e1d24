package unnamed;

/**
 * The reply to an order submit: whether payment is due, the new order's id (tid) or the ids of the
 * orders made from a cart (tradeIds, comma separated), and the pay types as a JSON array text.
 */
public class SubmitResult {

	public JsonStatusParser status;
	public boolean payRequired;
	public long tid;
	public String tradeIds;
	public String payTypes;

	public SubmitResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		payRequired = reply.optBoolean("payRequired");
		tid = reply.optLong("tid");
		tradeIds = reply.optString("tradeIds", "");
		payTypes = reply.has("payTypes") ? reply.optJSONArray("payTypes").toString() : "[]";
	}
}
