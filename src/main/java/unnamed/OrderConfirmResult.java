/*
 * Parses one reply into a status, a price quote, the raw "infos" array and two nested info
 * objects. PriceResult reads its quote from the same whole reply. Sections missing from the reply
 * leave the defaults set in the field initializers.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * What the single-item order page shows: the item and its stock, the user's default delivery
 * address, coupons and the order's token, the seller, and the price for the first count.
 */
public class OrderConfirmResult {

	public JsonStatusParser status;
	public ItemInfo itemInfo = new ItemInfo();
	public OrderInfo orderInfo = new OrderInfo();
	public PriceResult quote;
	public JSONArray infos;

	public OrderConfirmResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		quote = new PriceResult(reply);
		// A missing "infos" key gives an empty array instead of null.
		infos = reply.has("infos") ? reply.optJSONArray("infos") : new JSONArray();
		JSONObject o = reply.optJSONObject("itemInfo");
		if (o != null) {
			itemInfo.itemId = o.optLong("itemId");
			itemInfo.skuId = o.optLong("skuId");
			itemInfo.productType = o.optInt("productType");
			itemInfo.title = o.optString("title", "");
			// count defaults to 1 but maxCount to 0 when the keys are absent.
			itemInfo.count = o.optInt("count", 1);
			itemInfo.maxCount = o.optInt("maxCount");
			// A PriceText is built even when "unitPrice" is missing, in which case optJSONObject
			// passes it null.
			itemInfo.unitPrice = new PriceText(o.optJSONObject("unitPrice"));
		}
		o = reply.optJSONObject("orderInfo");
		if (o != null) {
			orderInfo.orderIdentity = o.optString("orderIdentity", "");
			orderInfo.hasAddress = o.optBoolean("hasAddress");
			// selectedReceiver stays null unless the reply holds a receiver object.
			if (o.optJSONObject("selectedReceiver") != null) {
				orderInfo.selectedReceiver = new ReceiverAddress(o.optJSONObject("selectedReceiver"));
			}
			// Each coupon entry is wrapped as a CouponItem and collected in items.
			JSONArray coupons = o.optJSONArray("coupons");
			for (int i = 0; coupons != null && i < coupons.length(); i++) {
				orderInfo.items.add(new CouponItem(coupons.optJSONObject(i)));
			}
			JSONArray sellers = o.optJSONArray("receivers");
			// A missing uid or payUid reads as 0.
			for (int i = 0; sellers != null && i < sellers.length(); i++) {
				Seller seller = new Seller();
				seller.uid = sellers.optJSONObject(i).optLong("uid");
				seller.payUid = sellers.optJSONObject(i).optLong("payUid");
				orderInfo.receivers.add(seller);
			}
		}
	}

	/**
	 * Filled only when the reply has itemInfo; otherwise title is "", the numbers are 0 and
	 * unitPrice is null.
	 */
	public static class ItemInfo {
		public long itemId;
		public long skuId;
		public int productType;
		public String title = "";
		public int count;
		public int maxCount;
		public PriceText unitPrice;
	}

	/**
	 * Filled only when the reply has orderInfo; otherwise orderIdentity is "", hasAddress is false
	 * and both lists are empty.
	 */
	public static class OrderInfo {
		public String orderIdentity = "";
		public boolean hasAddress;
		public ReceiverAddress selectedReceiver;
		public ArrayList<CouponItem> items = new ArrayList<CouponItem>();
		public ArrayList<Seller> receivers = new ArrayList<Seller>();
	}

	/** Who receives the money: the seller's user id and pay account. */
	public static class Seller {
		public long uid;
		public long payUid;
	}
}
