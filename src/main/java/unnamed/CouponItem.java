package unnamed;

import org.json.JSONObject;

/**
 * A coupon of the user (userCouponId, the server's id). Type 1 takes an amount off above a
 * threshold (conditionAmount), 3 takes an amount off, 0 stands for no coupon.
 */
public class CouponItem {
	public int type;
	public int userCouponId;
	public AmountInfo amountInfo;
	public AmountInfo conditionAmount;

	public static class AmountInfo {
		public String amount;
	}

	public CouponItem(JSONObject o) {
		type = o.optInt("type");
		userCouponId = o.optInt("userCouponId");
		if (o.has("amount")) {
			amountInfo = new AmountInfo();
			amountInfo.amount = o.optString("amount");
		}
		if (o.has("limit")) {
			conditionAmount = new AmountInfo();
			conditionAmount.amount = o.optString("limit");
		}
	}
}
