/*
 * Part of the server stand-in (see AppServer): the pay data for the logged-in user's new orders and
 * one pay type ("payTypes"), and for an action that costs money ("payActions") and one channel; the
 * web pay types' bank page, which lists the orders and the amount to pay.
 * Paying itself is the payment services' work, which can't be had: nothing here marks an order
 * paid.
 */
package appserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class PayEndpoints {
	private PayEndpoints() {
	}

	static void register(final AppServer server) {
		server.register("/weshop/order/WsOrderPay", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				String userId = OrderEndpoints.owner(server, params);
				if (userId == null) {
					return AppServer.status(false, "Please log in first.");
				}
				String ids = params.get("TIDs") == null || params.get("TIDs").equals("") ? params.get("TID") : params.get("TIDs");
				double total = 0;
				JSONObject first = null;
				for (String id : String.valueOf(ids).split(",")) {
					JSONObject order = OrderEndpoints.find(server, userId, id);
					if (order == null || !order.getString("state").equals("new") || order.optBoolean("paid")) {
						return AppServer.status(false, order == null ? "No such order." : "Order " + id + " can't be paid now.");
					}
					total += order.getDouble("total");
					first = first == null ? order : first;
				}
				int type = AppServer.intParam(params, "PayType", 0);
				if (CartEndpoints.find(server.data.getJSONArray("payTypes"), "type", type) == null) {
					return AppServer.status(false, "This pay type is not offered.");
				}
				String key = key(ids + total);
				String amount = String.format("%.2f", total);
				String data;
				if (type == 1) {
					data = wallet(ids, amount, "Order " + ids, key);
				} else if (type == 2) {
					data = "<order><id>" + ids + "</id><amount>" + amount + "</amount></order>";
				} else if (type == 5) {
					JSONObject receiver = CartEndpoints.find(server.data.getJSONArray("receivers"), "id", first.optInt("receiverId"));
					data = "3790805|" + ids + "|" + (receiver == null ? "" : receiver.getString("mobile"));
				} else {
					data = "http://127.0.0.1:" + AppServer.PORT + "/pay/web?TIDs=" + ids + "&amount=" + amount + "&bank=" + type;
				}
				return AppServer.status(true, "").put("payData", data).put("verifyKey", key);
			}
		});
		server.registerPage("/pay/web", new AppServer.Page() {
			@Override
			public String handle(Map<String, String> params) throws Exception {
				JSONObject bank = CartEndpoints.find(server.data.getJSONArray("payTypes"), "type", AppServer.intParam(params, "bank", 0));
				JSONArray orders = new JSONArray();
				for (String id : String.valueOf(params.get("TIDs")).split(",")) {
					JSONObject order = WebEndpoints.byId(server.data.getJSONArray("orders"), id);
					if (order != null) {
						orders.put(order);
					}
				}
				return OrderEndpoints.page(bank == null ? "No such bank" : bank.getString("name"), orders, "To pay: \u00a5"
						+ params.get("amount") + ". The bank can't be reached from here: the orders stay unpaid.");
			}
		});
		server.register("/pay/PayGet", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				String userId = OrderEndpoints.owner(server, params);
				if (userId == null) {
					return AppServer.status(false, "Please log in first.");
				}
				JSONObject action = CartEndpoints.find(server.data.getJSONArray("payActions"), "actionId",
						AppServer.intParam(params, "ActionID", 0));
				int channel = AppServer.intParam(params, "PayType", 0);
				if (action == null || !has(action.getJSONArray("channels"), channel)) {
					return AppServer.status(false, action == null ? "Nothing to pay for." : "This channel is not offered.");
				}
				String trade = "A" + action.getInt("actionId") + "-" + userId;
				String amount = String.format("%.2f", action.getDouble("amount"));
				String key = key(trade + amount);
				String data = channel == 1 ? wallet(trade, amount, action.getString("title"), key)
						: "<order><id>" + trade + "</id><amount>" + amount + "</amount></order>";
				return AppServer.status(true, "").put("payData", data).put("verifyKey", key);
			}
		});
	}

	private static boolean has(JSONArray all, int value) throws Exception {
		for (int i = 0; i < all.length(); i++) {
			if (all.getInt(i) == value) {
				return true;
			}
		}
		return false;
	}

	/** The key that the wallet's signed answer must carry. */
	private static String key(String trade) {
		return Integer.toHexString(("3790805:" + trade).hashCode());
	}

	/** The order data that the wallet client takes. */
	private static String wallet(String trade, String amount, String subject, String key) {
		return "out_trade_no=\"" + trade + "\"&total_fee=\"" + amount + "\"&subject=\"" + subject + "\"&sign=\"" + key + "\"";
	}
}
