/*
 * Part of the server stand-in (see AppServer): the logged-in user's orders ("orders" in the data
 * file, each with userSid, shopName, toUserId, state, total, items and logistics), the actions that
 * change an order's state, the records of a shipment, and the pages of the order lists ("orderLists",
 * each with the states it shows) that the phone login's reply names.
 */
package appserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class OrderEndpoints {
	private OrderEndpoints() {
	}

	static void register(final AppServer server) {
		server.register("/weshop/order/WsOrderList", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				String userId = owner(server, params);
				if (userId == null) {
					return AppServer.status(false, "Please log in first.");
				}
				JSONArray mine = new JSONArray();
				JSONArray orders = server.data.getJSONArray("orders");
				for (int i = orders.length() - 1; i >= 0; i--) {
					if (userId.equals(orders.getJSONObject(i).optString("userId"))) {
						mine.put(group(orders.getJSONObject(i)));
					}
				}
				int size = Math.max(1, AppServer.intParam(params, "PageSize", 20));
				JSONObject reply = AppServer.status(true, "");
				reply.put("OrderGroups", AppServer.page(mine, params, size));
				reply.put("PageInfo", new JSONObject().put("PageIndex", AppServer.intParam(params, "CurrentPage", 1))
						.put("PageCount", (mine.length() + size - 1) / size));
				return reply;
			}
		});
		server.registerPage("/weshop/order/OrderPage", new AppServer.Page() {
			@Override
			public String handle(Map<String, String> params) throws Exception {
				String userId = owner(server, params);
				JSONObject list = WebEndpoints.byId(server.data.getJSONArray("orderLists"), params.get("List"));
				JSONArray mine = new JSONArray();
				JSONArray orders = server.data.getJSONArray("orders");
				for (int i = orders.length() - 1; userId != null && list != null && i >= 0; i--) {
					JSONObject order = orders.getJSONObject(i);
					if (userId.equals(order.optString("userId"))
							&& list.getJSONArray("states").toString().contains("\"" + order.getString("state") + "\"")) {
						mine.put(order);
					}
				}
				return userId == null || list == null ? page(userId == null ? "Please log in first." : "No such order list.", mine, "")
						: page(list.getString("title"), mine, mine.length() + " orders");
			}
		});
		server.register("/weshop/order/WsOrderAction", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject order = find(server, owner(server, params), params.get("OID"));
				if (order == null) {
					return AppServer.status(false, "No such order.");
				}
				String state = order.getString("state");
				if ("cancel".equals(params.get("do")) && state.equals("new")) {
					order.put("state", "cancelled");
					return AppServer.status(true, "Order cancelled.");
				}
				if ("confirm".equals(params.get("do")) && state.equals("shipped")
						&& String.valueOf(order.optLong("toUserId")).equals(params.get("toUID"))) {
					order.put("state", "received");
					return AppServer.status(true, "Receipt confirmed.");
				}
				return AppServer.status(false, "This order can't be changed that way now.");
			}
		});
		server.register("/weshop/order/WsLogistic", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONArray orders = server.data.getJSONArray("orders");
				for (int i = 0; i < orders.length(); i++) {
					JSONObject order = orders.getJSONObject(i);
					JSONArray parcels = order.optJSONArray("logistics");
					for (int j = 0; parcels != null && j < parcels.length(); j++) {
						if (order.optString("userId").equals(owner(server, params))
								&& parcels.getJSONObject(j).getString("code").equals(params.get("code"))) {
							JSONObject reply = AppServer.status(true, "");
							reply.put("Data", new JSONObject().put("Items", parcels.getJSONObject(j).getJSONArray("records")));
							return reply;
						}
					}
				}
				return AppServer.status(false, "No shipment has this code.");
			}
		});
	}

	/** The id of the logged-in user that the request's sid names, or null. */
	static String owner(AppServer server, Map<String, String> params) throws Exception {
		JSONObject user = AccountEndpoints.user(server, params);
		return user == null ? null : user.getString("userId");
	}

	/** The order with this id (compared as text) of this user, or null. */
	static JSONObject find(AppServer server, String userId, String id) throws Exception {
		JSONArray orders = server.data.getJSONArray("orders");
		for (int i = 0; i < orders.length(); i++) {
			JSONObject order = orders.getJSONObject(i);
			if (userId != null && userId.equals(order.optString("userId")) && order.optString("id").equals(id)) {
				return order;
			}
		}
		return null;
	}

	/** An HTML page of these orders under this title, each with its shop, total and state, and a closing line. */
	static String page(String title, JSONArray orders, String end) throws Exception {
		StringBuilder html = new StringBuilder("<html><head><title>").append(title).append("</title></head><body><h1>")
				.append(title).append("</h1><ul>");
		for (int i = 0; i < orders.length(); i++) {
			JSONObject order = orders.getJSONObject(i);
			html.append("<li>Order ").append(order.getLong("id")).append(", ").append(order.optString("shopName"))
					.append(": \u00a5").append(String.format("%.2f", order.getDouble("total"))).append(", ")
					.append(group(order).getString("statusText")).append("</li>");
		}
		return html.append("</ul><p>").append(end).append("</p></body></html>").toString();
	}

	/** An order as the app's list shows it, with the actions its state offers. */
	static JSONObject group(JSONObject order) throws Exception {
		long id = order.getLong("id");
		String state = order.getString("state");
		JSONObject group = new JSONObject().put("id", id).put("shopName", order.optString("shopName"))
				.put("toUserId", order.optLong("toUserId"))
				.put("totalPrice", new JSONObject().put("value", order.optDouble("total")).put("symbol", "\u00a5"));
		JSONArray items = new JSONArray();
		JSONArray bought = order.getJSONArray("items");
		for (int i = 0; i < bought.length(); i++) {
			JSONObject item = bought.getJSONObject(i);
			items.put(new JSONObject().put("itemId", item.optLong("itemId")).put("orderId", id)
					.put("name", item.optString("name")).put("imagePath", item.optString("imagePath")));
		}
		group.put("items", items);
		JSONObject track = null;
		JSONArray parcels = order.optJSONArray("logistics");
		if (parcels != null && parcels.length() > 0) {
			JSONArray tabs = new JSONArray();
			for (int i = 0; i < parcels.length(); i++) {
				tabs.put(new JSONObject().put("title", parcels.getJSONObject(i).optString("title"))
						.put("logisticCode", parcels.getJSONObject(i).getString("code")));
			}
			track = new JSONObject().put("type", 1102).put("title", "Track")
					.put("logisticCode", parcels.getJSONObject(0).getString("code")).put("data", tabs.toString());
			group.put("action", track);
		}
		JSONArray actions = new JSONArray();
		if (state.equals("new")) {
			group.put("statusText", "Awaiting shipment");
			actions.put(new JSONObject().put("type", 1101).put("title", "Cancel order")
					.put("url", "/weshop/order/WsOrderAction.json?do=cancel&OID=" + id));
		} else if (state.equals("shipped")) {
			group.put("statusText", "Shipped");
			actions.put(track);
			actions.put(new JSONObject().put("type", 1101).put("title", "Confirm receipt")
					.put("url", "/weshop/order/WsOrderAction.json?do=confirm"));
		} else if (state.equals("received")) {
			group.put("statusText", "Received");
			actions.put(track);
		} else {
			group.put("statusText", "Cancelled");
		}
		group.put("actions", actions);
		return group;
	}
}
