/*
 * Parses the cart reply: StatusInfo into status, the optional cart object into cartInfo, and each
 * groups entry into a list of rows plus one coupon. Both lists are filled in the same loop, so
 * index i of groups and of coupons belongs to the same shop.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The user's cart: its shops with their item lines and offered coupons, the default delivery
 * address, a link and the order's token.
 */
public class CartResult {

	public JsonStatusParser status;
	public CartInfo cartInfo = new CartInfo();
	public ArrayList<ArrayList<CartRow>> groups = new ArrayList<ArrayList<CartRow>>();
	public ArrayList<ShopCoupon> coupons = new ArrayList<ShopCoupon>();

	public CartResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		JSONObject o = reply.optJSONObject("cart");
		if (o != null) {
			cartInfo.cartId = o.optString("id", "");
			cartInfo.orderIdentity = o.optString("orderIdentity", "");
			cartInfo.hasAddress = o.optBoolean("hasAddress");
			if (o.optJSONObject("receiver") != null) {
				cartInfo.receiver = new ReceiverAddress(o.optJSONObject("receiver"));
			}
			if (o.optJSONObject("linkAction") != null) {
				cartInfo.linkAction = new ActionItem(o.optJSONObject("linkAction"));
			}
		}
		JSONArray shops = reply.optJSONArray("groups");
		// A missing groups array leaves groups and coupons empty.
		for (int i = 0; shops != null && i < shops.length(); i++) {
			JSONObject shop = shops.optJSONObject(i);
			ArrayList<CartRow> rows = new ArrayList<CartRow>();
			JSONArray lines = shop.optJSONArray("rows");
			for (int j = 0; lines != null && j < lines.length(); j++) {
				CartRow row = new CartRow();
				// Each row copies its shop's id and name, so a row carries its shop without
				// looking up its group.
				row.shopId = shop.optLong("shopId");
				row.shopName = shop.optString("shopName", "");
				row.title = lines.optJSONObject(j).optString("title", "");
				row.count = lines.optJSONObject(j).optInt("count");
				row.price = lines.optJSONObject(j).optDouble("price", 0);
				rows.add(row);
			}
			// A shop without rows still adds an empty list, which keeps groups aligned with
			// coupons.
			groups.add(rows);
			ShopCoupon coupon = new ShopCoupon();
			coupon.shopId = shop.optLong("shopId");
			JSONObject offer = shop.optJSONObject("coupon");
			// A shop without a coupon object still gets a ShopCoupon with only shopId set.
			if (offer != null) {
				// A coupon without an id gets -1.
				coupon.couponId = offer.optInt("id", -1);
				coupon.label = offer.optString("label", "");
				coupon.amount = offer.optDouble("amount", 0);
			}
			coupons.add(coupon);
		}
	}

	public static class CartInfo {
		public String cartId = "";
		public String orderIdentity = "";
		public boolean hasAddress;
		public ReceiverAddress receiver;
		public ActionItem linkAction;
	}
}
