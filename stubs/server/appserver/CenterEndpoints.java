/*
 * Part of the server stand-in (see AppServer): the "my account" page of the logged-in user with
 * the count of each order filter, the orders of one filter, a user's home page and its one-shot
 * "like", which counts once for each user who gives it.
 */
package appserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class CenterEndpoints {
	private CenterEndpoints() {
	}

	private static JSONArray orders(AppServer server, JSONObject user) throws Exception {
		JSONArray all = server.data.optJSONArray("orders");
		JSONArray mine = new JSONArray();
		for (int i = 0; all != null && i < all.length(); i++) {
			if (user.getString("userId").equals(all.getJSONObject(i).optString("userId"))) {
				mine.put(all.getJSONObject(i));
			}
		}
		return mine;
	}

	/** The order filter that an order's state puts it in: to pay, to ship, to receive, to review. */
	private static int filterType(JSONObject order) throws Exception {
		String state = order.getString("state");
		return state.equals("new") ? 3 : state.equals("paid") ? 4 : state.equals("shipped") ? 5
				: state.equals("received") ? 6 : 8;
	}

	private static JSONObject homePage(JSONObject owner) throws Exception {
		if (!owner.has("homePage")) {
			owner.put("homePage", new JSONObject());
		}
		JSONObject page = owner.getJSONObject("homePage");
		if (!page.has("likedBy")) {
			page.put("likedBy", new JSONArray());
		}
		return page;
	}

	private static boolean likes(JSONObject page, JSONObject viewer) throws Exception {
		JSONArray likedBy = page.getJSONArray("likedBy");
		for (int i = 0; viewer != null && i < likedBy.length(); i++) {
			if (likedBy.getString(i).equals(viewer.getString("userId"))) {
				return true;
			}
		}
		return false;
	}

	static void register(final AppServer server) {
		server.register("/weshop/user/WsUserCenter", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject user = AccountEndpoints.user(server, params);
				if (user == null) {
					return AppServer.status(false, "Log in first.");
				}
				JSONObject counts = new JSONObject();
				JSONArray mine = orders(server, user);
				for (int i = 0; i < mine.length(); i++) {
					String type = String.valueOf(filterType(mine.getJSONObject(i)));
					counts.put(type, counts.optInt(type, 0) + 1);
				}
				JSONArray links = server.data.getJSONObject("center").getJSONArray("links");
				JSONObject center = new JSONObject().put("User", AccountEndpoints.describe(user)).put("Counts", counts)
						.put("FirstLink", links.get(0)).put("SecondLink", links.get(1)).put("ThirdLink", links.get(2));
				boolean hide = server.data.getJSONObject("app").getJSONObject("config").optBoolean("hideAccount");
				return AppServer.status(true, "").put("Center", center).put("HideAccount", hide ? "1" : "0");
			}
		});
		server.register("/weshop/order/WsOrderFilterList", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject user = AccountEndpoints.user(server, params);
				if (user == null) {
					return AppServer.status(false, "Log in first.");
				}
				int type = AppServer.intParam(params, "FilterType", -1);
				JSONArray mine = orders(server, user);
				JSONArray chosen = new JSONArray();
				for (int i = 0; i < mine.length(); i++) {
					JSONObject order = mine.getJSONObject(i);
					if (filterType(order) == type) {
						chosen.put(new JSONObject().put("Title", order.getJSONArray("items").getJSONObject(0).getString("name"))
								.put("Price", String.format("%.2f", order.getDouble("total"))));
					}
				}
				return AppServer.status(true, "").put("Orders", AppServer.page(chosen, params, 20))
						.put("Total", chosen.length());
			}
		});
		server.register("/weshop/user/WsHomePage", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject viewer = AccountEndpoints.user(server, params);
				JSONObject owner = params.containsKey("hpUid") ? AccountEndpoints.find(server, "userId", params.get("hpUid"))
						: viewer;
				if (owner == null) {
					return AppServer.status(false, "No such user.");
				}
				JSONObject page = homePage(owner);
				JSONArray rows = new JSONArray();
				JSONArray rowData = page.optJSONArray("rows");
				for (int i = 0; rowData != null && i < rowData.length(); i++) {
					rows.put(new JSONObject(rowData.getJSONObject(i).toString()).put("User", AccountEndpoints.describe(owner)));
				}
				JSONArray items = page.optJSONArray("items");
				return AppServer.status(true, "").put("User", AccountEndpoints.describe(owner))
						.put("Completed", likes(page, viewer)).put("Count", page.getJSONArray("likedBy").length())
						.put("Detail", page.optString("detail")).put("Rows", rows)
						.put("Items", AppServer.page(items == null ? new JSONArray() : items, params, 20));
			}
		});
		server.register("/weshop/user/WsHomePageAction", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject viewer = AccountEndpoints.user(server, params);
				JSONObject owner = AccountEndpoints.find(server, "userId", params.get("hpUid"));
				if (viewer == null) {
					return AppServer.status(false, "Log in first.");
				}
				if (owner == null) {
					return AppServer.status(false, "No such user.");
				}
				JSONObject page = homePage(owner);
				if (likes(page, viewer)) {
					return AppServer.status(false, "You like this page already.");
				}
				page.getJSONArray("likedBy").put(viewer.getString("userId"));
				return AppServer.status(true, "Thank you.").put("Detail",
						"Liked by " + page.getJSONArray("likedBy").length());
			}
		});
	}
}
