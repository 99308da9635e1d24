/*
 * Part of the server stand-in (see AppServer): ordering. The logged-in user's delivery addresses
 * ("receivers"), the places of the city picker ("cities", a province's "zone" picks its rule in
 * "shippingZones"), the item order page and its price ("discounts", the seller in "sellers"), the
 * user's cart ("carts"), coupons ("coupons": key, userId, state, type, value, limit) and the order
 * submits, which create "orders" (one per shop), use their coupon and take the stock.
 */
package appserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class CartEndpoints {
	private CartEndpoints() {
	}

	static void register(final AppServer server) {
		server.register("/weshop/order/WsCityList", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				int parent = AppServer.intParam(params, "ParentId", 0);
				if (parent != 0 && find(server.data.getJSONArray("cities"), "id", parent) == null) {
					return AppServer.status(false, "No such place.");
				}
				JSONArray children = new JSONArray();
				JSONArray cities = server.data.getJSONArray("cities");
				for (int i = 0; i < cities.length(); i++) {
					if (cities.getJSONObject(i).getInt("parentId") == parent) {
						children.put(new JSONObject().put("id", cities.getJSONObject(i).getInt("id"))
								.put("name", cities.getJSONObject(i).getString("name")));
					}
				}
				return AppServer.status(true, "").put("hasChildren", children.length() > 0).put("cities", children);
			}
		});
		server.register("/weshop/order/WsDefaultReceiver", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				String userId = OrderEndpoints.owner(server, params);
				if (userId == null) {
					return AppServer.status(false, "Please log in first.");
				}
				JSONObject reply = AppServer.status(true, "").put("receivers", receivers(server, userId));
				JSONObject chosen = defaultReceiver(server, userId);
				return chosen == null ? reply : reply.put("receiver", receiver(server, chosen));
			}
		});
		server.register("/weshop/order/WsReceiverAdd", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				String userId = OrderEndpoints.owner(server, params);
				if (userId == null) {
					return AppServer.status(false, "Please log in first.");
				}
				int cityId = AppServer.intParam(params, "CityId", 0);
				if (blank(params.get("Name")) || blank(params.get("Address"))
						|| blank(params.get("Mobile")) && blank(params.get("Phone"))) {
					return AppServer.status(false, "Please give the name, a phone number and the address.");
				}
				JSONObject city = find(server.data.getJSONArray("cities"), "id", cityId);
				if (city == null || city.getInt("parentId") == 0 || find(server.data.getJSONArray("cities"), "parentId", cityId) != null) {
					return AppServer.status(false, "Please choose the province, city and district.");
				}
				JSONArray all = server.data.getJSONArray("receivers");
				boolean first = defaultReceiver(server, userId) == null;
				JSONObject added = new JSONObject().put("id", nextId(all, "id")).put("userId", userId)
						.put("name", params.get("Name").trim()).put("mobile", params.get("Mobile").trim())
						.put("phone", params.get("Phone") == null ? "" : params.get("Phone").trim()).put("cityId", cityId)
						.put("address", params.get("Address").trim())
						.put("isDefault", first || "1".equals(params.get("IsDefault")));
				for (int i = 0; added.getBoolean("isDefault") && i < all.length(); i++) {
					if (all.getJSONObject(i).getString("userId").equals(userId)) {
						all.getJSONObject(i).put("isDefault", false);
					}
				}
				all.put(added);
				return AppServer.status(true, "").put("receiver", receiver(server, added)).put("receivers", receivers(server, userId));
			}
		});
		server.register("/weshop/order/WsOrderConfirm", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				String userId = OrderEndpoints.owner(server, params);
				if (userId == null) {
					return AppServer.status(false, "Please log in first.");
				}
				JSONObject item = ShopEndpoints.item(server, AppServer.intParam(params, "ItemId", 0));
				if (item == null || item.getInt("stock") <= 0) {
					return AppServer.status(false, item == null ? "This item is no longer sold." : "This item is sold out.");
				}
				JSONObject seller = seller(server, item.getInt("id"));
				JSONObject chosen = defaultReceiver(server, userId);
				JSONObject reply = AppServer.status(true, "");
				reply.put("itemInfo", new JSONObject().put("itemId", item.getInt("id")).put("skuId", item.getInt("id"))
						.put("productType", 0).put("title", item.getString("title")).put("count", 1)
						.put("maxCount", item.getInt("stock")).put("unitPrice", money(item.getDouble("price"))));
				JSONArray coupons = new JSONArray();
				JSONArray all = server.data.getJSONArray("coupons");
				for (int i = 0; i < all.length(); i++) {
					JSONObject coupon = all.getJSONObject(i);
					if (userId.equals(coupon.optString("userId")) && coupon.optString("state").equals("accepted")) {
						JSONObject row = new JSONObject().put("userCouponId", coupon.getInt("id")).put("type", coupon.getInt("type"))
								.put("amount", String.format("%.2f", coupon.optDouble("value", 0)));
						coupons.put(coupon.has("limit") ? row.put("limit", String.format("%.2f", coupon.getDouble("limit"))) : row);
					}
				}
				coupons.put(new JSONObject().put("userCouponId", -1).put("type", 0));
				JSONObject order = new JSONObject().put("orderIdentity", identity(server)).put("hasAddress", chosen != null)
						.put("coupons", coupons).put("receivers", new JSONArray().put(new JSONObject()
								.put("uid", seller.getLong("userId")).put("payUid", seller.getLong("payUid"))));
				reply.put("orderInfo", chosen == null ? order : order.put("selectedReceiver", receiver(server, chosen)));
				reply.put("infos", new JSONArray().put(new JSONObject().put("key", "Seller").put("value", seller.getString("name")))
						.put(new JSONObject().put("key", "In stock").put("value", String.valueOf(item.getInt("stock")))));
				return chosen == null ? reply : quote(server, reply, item, 1, chosen);
			}
		});
		server.register("/weshop/order/WsOrderPrice", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				String userId = OrderEndpoints.owner(server, params);
				JSONObject chosen = find(receivers(server, userId), "id", AppServer.intParam(params, "ReceiverId", 0));
				JSONObject item = ShopEndpoints.item(server, AppServer.intParam(params, "SkuId", 0));
				int count = AppServer.intParam(params, "BuyCount", 0);
				if (userId == null || chosen == null || item == null) {
					return AppServer.status(false, userId == null ? "Please log in first." : "No such item or address.");
				}
				if (count < 1 || count > item.getInt("stock")) {
					return AppServer.status(false, "Only " + item.getInt("stock") + " left in stock.");
				}
				JSONObject rule = zone(server, chosen.getInt("cityId"));
				if (rule.getDouble("fee") < 0) {
					return AppServer.status(false, rule.getString("description"));
				}
				return quote(server, AppServer.status(true, ""), item, count, chosen);
			}
		});
		server.register("/weshop/order/WsOrderSubmit", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				String userId = OrderEndpoints.owner(server, params);
				if (userId == null) {
					return AppServer.status(false, "Please log in first.");
				}
				JSONObject item = ShopEndpoints.item(server, AppServer.intParam(params, "ItemId", 0));
				JSONObject chosen = find(receivers(server, userId), "id", AppServer.intParam(params, "ReceiverId", 0));
				int count = AppServer.intParam(params, "BuyCount", 0);
				if (item == null || chosen == null) {
					return AppServer.status(false, item == null ? "This item is no longer sold." : "Please choose a delivery address.");
				}
				if (count < 1 || count > item.getInt("stock")) {
					return AppServer.status(false, "Only " + item.getInt("stock") + " left in stock.");
				}
				JSONObject rule = zone(server, chosen.getInt("cityId"));
				double goods = item.getDouble("price") * count;
				if (rule.getDouble("fee") < 0) {
					return AppServer.status(false, rule.getString("description"));
				}
				double freight = freight(rule, goods);
				JSONObject coupon = null;
				double total = goods - discount(server, item.getInt("id"), count) + freight;
				if (params.containsKey("couponId")) {
					coupon = usable(server, userId, AppServer.intParam(params, "couponId", 0));
					String refusal = refusal(coupon, goods);
					if (refusal != null) {
						return AppServer.status(false, refusal);
					}
					total = Math.max(0, goods - coupon.getDouble("value") + freight);
				}
				if (!useIdentity(server, params.get("OrderIdentity"))) {
					return AppServer.status(false, "This order has already been submitted.");
				}
				JSONArray lines = new JSONArray().put(new JSONObject().put("itemId", item.getInt("id")).put("count", count));
				JSONObject order = order(server, userId, seller(server, item.getInt("id")), lines, total, chosen,
						params.get("BuyComment"), coupon);
				return submitted(server, AppServer.status(true, "Your order has been placed."), total > 0)
						.put("tid", order.getLong("id"));
			}
		});
		server.register("/weshop/order/WsCart", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				String userId = OrderEndpoints.owner(server, params);
				if (userId == null) {
					return AppServer.status(false, "Please log in first.");
				}
				JSONObject cart = cart(server, userId);
				JSONObject chosen = defaultReceiver(server, userId);
				JSONObject info = new JSONObject().put("id", cart.getString("id")).put("orderIdentity", identity(server))
						.put("hasAddress", chosen != null).put("linkAction", new JSONObject().put("type", 800)
								.put("title", "Go on shopping").put("actionParam", "ShopId=1"));
				if (chosen != null) {
					info.put("receiver", receiver(server, chosen));
				}
				JSONArray groups = new JSONArray();
				JSONArray offered = new JSONArray();
				JSONArray shops = shops(server, cart);
				for (int i = 0; i < shops.length(); i++) {
					JSONObject shop = shops.getJSONObject(i);
					JSONObject group = new JSONObject().put("shopId", shop.getInt("shopId")).put("shopName", shop.getString("name"));
					JSONArray rows = new JSONArray();
					for (int j = 0; j < shop.getJSONArray("rows").length(); j++) {
						JSONObject line = shop.getJSONArray("rows").getJSONObject(j);
						JSONObject item = ShopEndpoints.item(server, line.getInt("itemId"));
						rows.put(new JSONObject().put("title", item.getString("title")).put("count", line.getInt("count"))
								.put("price", item.getDouble("price")));
					}
					JSONObject coupon = offer(server, userId, subtotal(server, shop), offered);
					if (coupon != null) {
						offered.put(coupon.getInt("id"));
						group.put("coupon", new JSONObject().put("id", coupon.getInt("id")).put("amount", coupon.getDouble("value"))
								.put("label", String.format("\u00a5%.2f off", coupon.getDouble("value"))));
					}
					groups.put(group.put("rows", rows));
				}
				return AppServer.status(true, "").put("cart", info).put("groups", groups);
			}
		});
		server.register("/weshop/order/WsOrderCartYunfeiCalculator", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				String userId = OrderEndpoints.owner(server, params);
				JSONObject cart = userId == null ? null : cart(server, userId);
				if (cart == null || !cart.getString("id").equals(params.get("cartId"))) {
					return AppServer.status(false, userId == null ? "Please log in first." : "No such cart.");
				}
				if (find(server.data.getJSONArray("cities"), "id", AppServer.intParam(params, "cityId", 0)) == null) {
					return AppServer.status(false, "No such place.");
				}
				JSONObject rule = zone(server, AppServer.intParam(params, "cityId", 0));
				JSONArray entries = new JSONArray();
				JSONArray shops = shops(server, cart);
				for (int i = 0; i < shops.length(); i++) {
					entries.put(new JSONObject().put("shopId", shops.getJSONObject(i).getInt("shopId"))
							.put("info", shipping(rule, subtotal(server, shops.getJSONObject(i)))));
				}
				return AppServer.status(true, "").put("entries", entries);
			}
		});
		server.register("/weshop/order/WsOrderCartSubmit", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				String userId = OrderEndpoints.owner(server, params);
				JSONObject cart = userId == null ? null : cart(server, userId);
				if (cart == null || !cart.getString("id").equals(params.get("CartID"))) {
					return AppServer.status(false, userId == null ? "Please log in first." : "No such cart.");
				}
				JSONObject chosen = find(receivers(server, userId), "id", AppServer.intParam(params, "ReceiverId", 0));
				if (chosen == null || cart.getJSONArray("rows").length() == 0) {
					return AppServer.status(false, chosen == null ? "Please choose a delivery address." : "Your cart is empty.");
				}
				JSONObject rule = zone(server, chosen.getInt("cityId"));
				if (rule.getDouble("fee") < 0) {
					return AppServer.status(false, rule.getString("description"));
				}
				JSONArray shops = shops(server, cart);
				JSONObject[] coupons = new JSONObject[shops.length()];
				for (int i = 0; i < shops.length(); i++) {
					JSONObject shop = shops.getJSONObject(i);
					JSONArray rows = shop.getJSONArray("rows");
					for (int j = 0; j < rows.length(); j++) {
						JSONObject item = ShopEndpoints.item(server, rows.getJSONObject(j).getInt("itemId"));
						if (rows.getJSONObject(j).getInt("count") > item.getInt("stock")) {
							return AppServer.status(false, "Only " + item.getInt("stock") + " of " + item.getString("title") + " left in stock.");
						}
					}
					if (params.containsKey("counponId_" + shop.getInt("shopId"))) {
						coupons[i] = usable(server, userId, AppServer.intParam(params, "counponId_" + shop.getInt("shopId"), 0));
						String refusal = refusal(coupons[i], subtotal(server, shop));
						if (refusal != null || indexOf(coupons, coupons[i]) < i) {
							return AppServer.status(false, refusal != null ? refusal : "A coupon can be used once.");
						}
					}
				}
				if (!useIdentity(server, params.get("OrderIdentity"))) {
					return AppServer.status(false, "This order has already been submitted.");
				}
				String ids = "";
				boolean due = false;
				for (int i = 0; i < shops.length(); i++) {
					JSONObject shop = shops.getJSONObject(i);
					double goods = subtotal(server, shop);
					double total = goods + freight(rule, goods);
					total = coupons[i] == null ? total : Math.max(0, total - coupons[i].getDouble("value"));
					JSONObject order = order(server, userId, seller(server, shop.getJSONArray("rows").getJSONObject(0).getInt("itemId")),
							shop.getJSONArray("rows"), total, chosen, params.get("sellerComment_" + shop.getInt("shopId")), coupons[i]);
					ids += (i > 0 ? "," : "") + order.getLong("id");
					due = due || total > 0;
				}
				cart.put("rows", new JSONArray());
				return submitted(server, AppServer.status(true, "Your orders have been placed."), due).put("tradeIds", ids);
			}
		});
	}

	private static boolean blank(String value) {
		return value == null || value.trim().length() == 0;
	}

	static JSONObject find(JSONArray all, String key, int value) throws Exception {
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).optInt(key, Integer.MIN_VALUE) == value) {
				return all.getJSONObject(i);
			}
		}
		return null;
	}

	private static int indexOf(Object[] all, Object value) {
		for (int i = 0; i < all.length; i++) {
			if (all[i] == value) {
				return i;
			}
		}
		return -1;
	}

	private static int nextId(JSONArray all, String key) throws Exception {
		int id = 1;
		for (int i = 0; i < all.length(); i++) {
			id = Math.max(id, all.getJSONObject(i).getInt(key) + 1);
		}
		return id;
	}

	private static JSONObject money(double value) throws Exception {
		return new JSONObject().put("value", String.format("%.2f", value)).put("symbol", "\u00a5");
	}

	/** A fresh token for one order page or cart; a submit uses it up. */
	private static String identity(AppServer server) throws Exception {
		JSONObject tokens = server.data.getJSONObject("orderIdentities");
		String token = "OI" + (tokens.length() + 1);
		tokens.put(token, false);
		return token;
	}

	private static boolean useIdentity(AppServer server, String token) throws Exception {
		JSONObject tokens = server.data.getJSONObject("orderIdentities");
		if (token == null || !tokens.has(token) || tokens.getBoolean(token)) {
			return false;
		}
		tokens.put(token, true);
		return true;
	}

	private static JSONArray receivers(AppServer server, String userId) throws Exception {
		JSONArray mine = new JSONArray();
		JSONArray all = server.data.getJSONArray("receivers");
		for (int i = 0; userId != null && i < all.length(); i++) {
			if (all.getJSONObject(i).getString("userId").equals(userId)) {
				mine.put(receiver(server, all.getJSONObject(i)));
			}
		}
		return mine;
	}

	private static JSONObject defaultReceiver(AppServer server, String userId) throws Exception {
		JSONArray all = server.data.getJSONArray("receivers");
		JSONObject chosen = null;
		for (int i = 0; i < all.length(); i++) {
			JSONObject receiver = all.getJSONObject(i);
			if (receiver.getString("userId").equals(userId) && (chosen == null || receiver.getBoolean("isDefault"))) {
				chosen = receiver;
			}
		}
		return chosen;
	}

	/** An address as the app reads it; its type is the shipping zone of its city. */
	private static JSONObject receiver(AppServer server, JSONObject r) throws Exception {
		String place = "";
		for (JSONObject city = find(server.data.getJSONArray("cities"), "id", r.getInt("cityId")); city != null;
				city = find(server.data.getJSONArray("cities"), "id", city.getInt("parentId"))) {
			place = city.getString("name") + " " + place;
		}
		return new JSONObject().put("id", r.getInt("id")).put("name", r.getString("name")).put("mobile", r.getString("mobile"))
				.put("phone", r.getString("phone")).put("cityId", r.getInt("cityId"))
				.put("detailAddress", place + r.getString("address")).put("type", zone(server, r.getInt("cityId")).getInt("zone"));
	}

	/** The shipping rule of the zone of a place's province. */
	private static JSONObject zone(AppServer server, int cityId) throws Exception {
		JSONObject city = find(server.data.getJSONArray("cities"), "id", cityId);
		while (city != null && city.getInt("parentId") != 0) {
			city = find(server.data.getJSONArray("cities"), "id", city.getInt("parentId"));
		}
		return find(server.data.getJSONArray("shippingZones"), "zone", city == null ? 0 : city.getInt("zone"));
	}

	private static double freight(JSONObject rule, double goods) throws Exception {
		return rule.getDouble("fee") <= 0 || goods >= rule.optDouble("freeOver", Double.MAX_VALUE) ? 0 : rule.getDouble("fee");
	}

	/** The shipping of goods worth this much: status 1 a fee, 0 free, -1 no delivery. */
	private static JSONObject shipping(JSONObject rule, double goods) throws Exception {
		if (rule.getDouble("fee") < 0) {
			return new JSONObject().put("status", -1).put("description", rule.getString("description"));
		}
		if (freight(rule, goods) == 0) {
			return new JSONObject().put("status", 0).put("description", rule.has("freeOver")
					? String.format("Free delivery over \u00a5%.0f", rule.getDouble("freeOver")) : rule.getString("description"));
		}
		return new JSONObject().put("status", 1).put("description", rule.getString("description")).put("fee", money(freight(rule, goods)));
	}

	/** What the item's offer takes off for this count. */
	private static double discount(AppServer server, int itemId, int count) throws Exception {
		JSONObject offer = find(server.data.getJSONArray("discounts"), "itemId", itemId);
		return offer != null && count >= offer.getInt("minCount") ? offer.getDouble("amount") : 0;
	}

	/** The price reply for an item, a count and an address: the offer's amount and the freight. */
	private static JSONObject quote(AppServer server, JSONObject reply, JSONObject item, int count, JSONObject receiver)
			throws Exception {
		double off = discount(server, item.getInt("id"), count);
		double goods = item.getDouble("price") * count;
		return reply.put("price", new JSONObject().put("count", off > 0 ? count : 0).put("unitPrice", money(off)))
				.put("freight", new JSONObject().put("fee", money(freight(zone(server, receiver.getInt("cityId")), goods))));
	}

	private static JSONObject seller(AppServer server, int itemId) throws Exception {
		JSONArray sellers = server.data.getJSONArray("sellers");
		for (int i = 1; i < sellers.length(); i++) {
			JSONArray ids = sellers.getJSONObject(i).getJSONArray("itemIds");
			for (int j = 0; j < ids.length(); j++) {
				if (ids.getInt(j) == itemId) {
					return sellers.getJSONObject(i);
				}
			}
		}
		return sellers.getJSONObject(0);
	}

	/** The user's coupon with this id that is still to be used, or null. */
	private static JSONObject usable(AppServer server, String userId, int id) throws Exception {
		JSONObject coupon = find(server.data.getJSONArray("coupons"), "id", id);
		return coupon != null && userId.equals(coupon.optString("userId")) && coupon.optString("state").equals("accepted")
				? coupon : null;
	}

	/** Why this coupon can't be used on goods worth this much, or null when it can. */
	private static String refusal(JSONObject coupon, double goods) throws Exception {
		if (coupon == null) {
			return "This coupon can't be used.";
		}
		if (coupon.getInt("type") == 1 && goods <= coupon.getDouble("limit")) {
			return String.format("This coupon needs an order over \u00a5%.2f.", coupon.getDouble("limit"));
		}
		return null;
	}

	/** The first of the user's coupons that goods worth this much can use and that no other shop got. */
	private static JSONObject offer(AppServer server, String userId, double goods, JSONArray taken) throws Exception {
		JSONArray all = server.data.getJSONArray("coupons");
		for (int i = 0; i < all.length(); i++) {
			JSONObject coupon = usable(server, userId, all.getJSONObject(i).getInt("id"));
			boolean free = true;
			for (int j = 0; j < taken.length(); j++) {
				free = free && taken.getInt(j) != all.getJSONObject(i).getInt("id");
			}
			if (coupon != null && free && refusal(coupon, goods) == null && coupon.getDouble("value") <= goods) {
				return coupon;
			}
		}
		return null;
	}

	private static JSONObject cart(AppServer server, String userId) throws Exception {
		JSONArray carts = server.data.getJSONArray("carts");
		for (int i = 0; i < carts.length(); i++) {
			if (carts.getJSONObject(i).getString("userId").equals(userId)) {
				return carts.getJSONObject(i);
			}
		}
		JSONObject cart = new JSONObject().put("id", String.valueOf(carts.length() + 1)).put("userId", userId)
				.put("rows", new JSONArray());
		carts.put(cart);
		return cart;
	}

	/** The cart's lines grouped by the shop that sells them: shopId, name and rows. */
	private static JSONArray shops(AppServer server, JSONObject cart) throws Exception {
		JSONArray shops = new JSONArray();
		JSONArray rows = cart.getJSONArray("rows");
		for (int i = 0; i < rows.length(); i++) {
			JSONObject seller = seller(server, rows.getJSONObject(i).getInt("itemId"));
			JSONObject shop = find(shops, "shopId", seller.getInt("shopId"));
			if (shop == null) {
				shop = new JSONObject().put("shopId", seller.getInt("shopId")).put("name", seller.getString("name"))
						.put("rows", new JSONArray());
				shops.put(shop);
			}
			shop.getJSONArray("rows").put(rows.getJSONObject(i));
		}
		return shops;
	}

	private static double subtotal(AppServer server, JSONObject shop) throws Exception {
		double total = 0;
		JSONArray rows = shop.getJSONArray("rows");
		for (int i = 0; i < rows.length(); i++) {
			total += ShopEndpoints.item(server, rows.getJSONObject(i).getInt("itemId")).getDouble("price")
					* rows.getJSONObject(i).getInt("count");
		}
		return total;
	}

	/** Creates an order, new and unpaid, of these lines; takes the stock and uses the coupon. */
	private static JSONObject order(AppServer server, String userId, JSONObject seller, JSONArray lines, double total,
			JSONObject receiver, String comment, JSONObject coupon) throws Exception {
		JSONArray orders = server.data.getJSONArray("orders");
		JSONArray items = new JSONArray();
		for (int i = 0; i < lines.length(); i++) {
			JSONObject item = ShopEndpoints.item(server, lines.getJSONObject(i).getInt("itemId"));
			int count = lines.getJSONObject(i).getInt("count");
			item.put("stock", item.getInt("stock") - count);
			items.put(new JSONObject().put("itemId", item.getInt("id")).put("name", item.getString("title"))
					.put("imagePath", item.getJSONArray("pictures").getString(0)).put("count", count));
		}
		JSONObject order = new JSONObject().put("id", nextId(orders, "id")).put("userId", userId)
				.put("shopName", seller.getString("name")).put("toUserId", seller.getLong("userId")).put("state", "new")
				.put("total", Math.round(total * 100) / 100.0).put("items", items).put("receiverId", receiver.getInt("id"))
				.put("comment", comment == null ? "" : comment).put("paid", false);
		if (coupon != null) {
			coupon.put("state", "used");
			order.put("couponId", coupon.getInt("id"));
		}
		orders.put(order);
		return order;
	}

	/** The reply to a submit: whether payment is due and the pay types to offer. */
	private static JSONObject submitted(AppServer server, JSONObject reply, boolean due) throws Exception {
		return reply.put("payRequired", due).put("payTypes", server.data.getJSONArray("payTypes"));
	}
}
