/*
 * Part of the server stand-in (see AppServer): the user's coupons ("coupons" in the data file, each
 * with its key, userId, state "" (unclaimed) / pending / accepted / rejected, type, value and
 * limit), claiming one by its key, and accepting or rejecting one offered to the user.
 */
package appserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class CouponEndpoints {
	private CouponEndpoints() {
	}

	static void register(final AppServer server) {
		server.register("/weshop/coupon/wsusercouponlist", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				String sid = OrderEndpoints.owner(server, params);
				if (sid == null) {
					return AppServer.status(false, "Please log in first.");
				}
				boolean pending = "-2".equals(params.get("ft"));
				JSONArray mine = new JSONArray();
				JSONArray offered = new JSONArray();
				JSONArray coupons = server.data.getJSONArray("coupons");
				for (int i = 0; i < coupons.length(); i++) {
					JSONObject coupon = coupons.getJSONObject(i);
					if (sid.equals(coupon.optString("userId"))
							&& coupon.optString("state").equals(pending ? "pending" : "accepted")) {
						mine.put(item(coupon, true));
					} else if (coupon.optBoolean("public") && coupon.optString("userId").length() == 0) {
						offered.put(item(coupon, false));
					}
				}
				JSONObject reply = AppServer.status(true, "");
				if (pending) {
					return reply.put("Items", mine);
				}
				int size = Math.max(1, AppServer.intParam(params, "PageSize", 20));
				int page = Math.max(1, AppServer.intParam(params, "CurrentPage", 1));
				int pageCount = Math.max(1, (mine.length() + size - 1) / size);
				reply.put("Items", AppServer.page(mine, params, size));
				reply.put("PageInfo", new JSONObject().put("Page", page).put("PageCount", pageCount));
				if (page == pageCount) {
					reply.put("ExtraItems", offered);
				}
				return reply;
			}
		});
		server.register("/weshop/coupon/WsDrawCoupon", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				String sid = OrderEndpoints.owner(server, params);
				if (sid == null) {
					return AppServer.status(false, "Please log in first.");
				}
				JSONArray coupons = server.data.getJSONArray("coupons");
				for (int i = 0; i < coupons.length(); i++) {
					JSONObject coupon = coupons.getJSONObject(i);
					if (coupon.optString("key").equals(params.get("key"))) {
						if (coupon.optString("userId").length() > 0) {
							return AppServer.status(false, "This key has already been used.");
						}
						coupon.put("userId", sid).put("state", "accepted");
						return AppServer.status(true, "Coupon added.").put("Coupon", item(coupon, true));
					}
				}
				return AppServer.status(false, "No coupon has this key.");
			}
		});
		server.register("/weshop/coupon/WsAcceptCoupon", new Decision(server, "accepted"));
		server.register("/weshop/coupon/WsRejectCoupon", new Decision(server, "rejected"));
	}

	/** Moves a coupon offered to the user (logId) from pending to the given state. */
	static final class Decision implements AppServer.Endpoint {
		private final AppServer server;
		private final String state;

		Decision(AppServer server, String state) {
			this.server = server;
			this.state = state;
		}

		@Override
		public JSONObject handle(Map<String, String> params) throws Exception {
			JSONArray coupons = server.data.getJSONArray("coupons");
			for (int i = 0; i < coupons.length(); i++) {
				JSONObject coupon = coupons.getJSONObject(i);
				if (coupon.optString("id").equals(params.get("logId"))
						&& coupon.optString("userId").equals(OrderEndpoints.owner(server, params))
						&& coupon.optString("state").equals("pending")) {
					coupon.put("state", state);
					return AppServer.status(true, "");
				}
			}
			return AppServer.status(false, "No coupon is waiting for you under this id.");
		}
	}

	/** A coupon as the app shows it; the user's own ones carry their id and code. */
	static JSONObject item(JSONObject coupon, boolean own) throws Exception {
		int type = coupon.optInt("type");
		String value = "\u00a5" + coupon.optInt("value");
		JSONObject item = new JSONObject().put("type", type).put("title", coupon.optString("title"))
				.put("note", coupon.optString("note")).put("count", coupon.optInt("usesLeft", 1))
				.put("total", coupon.optInt("uses", 1));
		if (own) {
			item.put("userCouponId", coupon.getInt("id")).put("code", coupon.optString("key"));
		}
		if (type == 1) {
			item.put("summary", "Spend \u00a5" + coupon.optInt("limit") + ", save " + value).put("amount", value);
		} else if (type == 3) {
			item.put("summary", value + " off any order").put("amount", value);
		}
		if (coupon.has("start")) {
			item.put("hasValidity", true).put("startDate", coupon.getString("start"))
					.put("endDate", coupon.getString("end"));
		}
		if (coupon.has("action")) {
			item.put("action", coupon.getJSONObject("action"));
		}
		return item;
	}
}
