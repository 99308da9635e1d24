package unnamed;

import org.json.JSONObject;

/**
 * A coupon: a user's own one (userCouponId, the server's log id) or one offered to claim (id 0).
 * Type 1 takes an amount off above a threshold (conditionAmount), 2 is a gift, 3 takes an amount
 * off, 0 stands for no coupon.
 */
public class CouponItem {
	public int type;
	public int userCouponId;
	public String title;
	public Summary summary;
	public AmountInfo amountInfo;
	public AmountInfo conditionAmount;
	public boolean hasValidity;
	public String startDate;
	public String endDate;
	public int count;
	public int total;
	public String note;
	public String code;
	public ActionItem action;

	public static class Summary {
		private String text;

		public String getText() {
			return text;
		}
	}

	public static class AmountInfo {
		public String amount;
	}

	public CouponItem(JSONObject o) {
		type = o.optInt("type");
		userCouponId = o.optInt("userCouponId");
		title = o.optString("title", "");
		if (o.has("summary")) {
			summary = new Summary();
			summary.text = o.optString("summary");
		}
		if (o.has("amount")) {
			amountInfo = new AmountInfo();
			amountInfo.amount = o.optString("amount");
		}
		if (o.has("limit")) {
			conditionAmount = new AmountInfo();
			conditionAmount.amount = o.optString("limit");
		}
		hasValidity = o.optBoolean("hasValidity");
		startDate = o.optString("startDate", "");
		endDate = o.optString("endDate", "");
		count = o.optInt("count");
		total = o.optInt("total");
		note = o.optString("note", "");
		code = o.optString("code", "");
		if (o.optJSONObject("action") != null) {
			action = new ActionItem(o.optJSONObject("action"));
		}
	}
}
