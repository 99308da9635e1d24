package unnamed;

/**
 * The reply to claiming a coupon by its key: the coupon now the user's.
 */
public class CouponDrawResult {
	public JsonStatusParser status;
	public CouponItem coupon;

	public CouponDrawResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		if (reply.optJSONObject("Coupon") != null) {
			coupon = new CouponItem(reply.optJSONObject("Coupon"));
		}
	}
}
