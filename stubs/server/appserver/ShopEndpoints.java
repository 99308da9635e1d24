/*
 * Part of the server stand-in (see AppServer): the shop's home, item search, item details, the
 * logged-in user's favourites (keyed by the user's id) and item comments.
 */
package appserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class ShopEndpoints {
	/** The action type of the order page that an item's buy button opens. */
	static final int BUY_TYPE = 900;

	private ShopEndpoints() {
	}

	static void register(final AppServer server) {
		server.register("/weshop/shop/wsindex", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject shop = shop(server, params);
				if (shop == null) {
					return AppServer.status(false, "No such shop");
				}
				JSONObject reply = AppServer.status(true, "");
				reply.put("shop", new JSONObject().put("id", shop.getLong("id")).put("name", shop.getString("name"))
						.put("params", "ShopId=" + shop.getLong("id")));
				reply.put("categories", server.data.getJSONArray("categories"));
				return reply;
			}
		});
		server.register("/weshop/shop/WsSearchItems", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				if (shop(server, params) == null) {
					return AppServer.status(false, "No such shop");
				}
				long cid = params.get("cid") == null ? 0 : Long.parseLong(params.get("cid"));
				String keywords = params.get("keywords") == null ? "" : params.get("keywords").trim().toLowerCase();
				JSONArray found = new JSONArray();
				JSONArray items = server.data.getJSONArray("items");
				for (int i = 0; i < items.length(); i++) {
					JSONObject item = items.getJSONObject(i);
					String text = (item.getString("title") + " " + item.optString("summary")).toLowerCase();
					if (inCategory(server, item.getLong("category"), cid) && text.contains(keywords)) {
						found.put(newsItem(item));
					}
				}
				int size = Math.max(1, AppServer.intParam(params, "PageSize", 20));
				int pages = (found.length() + size - 1) / size;
				int current = Math.max(1, AppServer.intParam(params, "CurrentPage", 1));
				JSONObject reply = AppServer.status(true, "");
				reply.put("items", AppServer.page(found, params, 20));
				reply.put("pageInfo", new JSONObject().put("totalPages", pages).put("hasMore", current < pages));
				return reply;
			}
		});
		server.register("/weshop/item/WsItemDetails", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject item = item(server, AppServer.intParam(params, "ItemId", 0));
				if (item == null) {
					return AppServer.status(false, "This item is no longer sold");
				}
				JSONObject reply = AppServer.status(true, "");
				reply.put("data", new JSONObject().put("detailInfo", detail(server, item, userId(server, params))));
				return reply;
			}
		});
		server.register("/weshop/item/WsItemFavList", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				String sid = userId(server, params);
				if (sid == null) {
					return AppServer.status(false, "Please log in first");
				}
				JSONObject all = server.data.getJSONObject("favourites");
				if (!all.has(sid)) {
					all.put(sid, new JSONArray());
				}
				JSONArray ids = all.getJSONArray(sid);
				int itemId = AppServer.intParam(params, "ItemId", 0);
				if (params.containsKey("Mark")) {
					if (item(server, itemId) == null) {
						return AppServer.status(false, "This item is no longer sold");
					}
					int at = indexOf(ids, itemId);
					if (params.get("Mark").equals("1") && at < 0) {
						ids.put(itemId);
					} else if (params.get("Mark").equals("0") && at >= 0) {
						ids.remove(at);
					}
				}
				JSONArray rows = new JSONArray();
				for (int i = 0; i < ids.length(); i++) {
					JSONObject item = item(server, ids.getInt(i));
					rows.put(new JSONObject().put("id", item.getInt("id"))
							.put("title", item.getString("title") + "  " + money(item.getDouble("price")))
							.put("actions", new JSONArray().put(action(801, item.getString("title"), item.getInt("id")))));
				}
				JSONObject reply = AppServer.status(true, "");
				reply.put("rows", AppServer.page(rows, params, 20));
				reply.put("totalCount", rows.length());
				return reply;
			}
		});
		AppServer.Endpoint comments = new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				int itemId = AppServer.intParam(params, "ItemId", 0);
				if (itemId != 0 ? item(server, itemId) == null : shop(server, params) == null) {
					return AppServer.status(false, itemId != 0 ? "This item is no longer sold" : "No such shop");
				}
				JSONArray found = new JSONArray();
				JSONArray all = server.data.getJSONArray("comments");
				for (int i = all.length() - 1; i >= 0; i--) {
					if (itemId == 0 || all.getJSONObject(i).getInt("itemId") == itemId) {
						found.put(all.getJSONObject(i));
					}
				}
				JSONObject reply = AppServer.status(true, "");
				reply.put("comments", AppServer.page(found, params, 20));
				reply.put("totalCount", found.length());
				return reply;
			}
		};
		server.register("/weshop/item/WsItemComments", comments);
		server.register("/weshop/shop/WsShopComments", comments);
	}

	private static JSONObject shop(AppServer server, Map<String, String> params) throws Exception {
		JSONObject shop = server.data.getJSONObject("shop");
		return AppServer.intParam(params, "ShopId", 0) == shop.getInt("id") ? shop : null;
	}

	static JSONObject item(AppServer server, int id) throws Exception {
		JSONArray items = server.data.getJSONArray("items");
		for (int i = 0; i < items.length(); i++) {
			if (items.getJSONObject(i).getInt("id") == id) {
				return items.getJSONObject(i);
			}
		}
		return null;
	}

	/** Whether category `category` is `cid` (0 = every category) or one of its sub-categories. */
	private static boolean inCategory(AppServer server, long category, long cid) throws Exception {
		if (cid == 0 || category == cid) {
			return true;
		}
		JSONArray groups = server.data.getJSONArray("categories");
		for (int i = 0; i < groups.length(); i++) {
			if (groups.getJSONObject(i).getLong("id") == cid) {
				JSONArray children = groups.getJSONObject(i).getJSONArray("items");
				for (int j = 0; j < children.length(); j++) {
					if (children.getJSONObject(j).getLong("id") == category) {
						return true;
					}
				}
			}
		}
		return false;
	}

	private static int indexOf(JSONArray ids, int id) throws Exception {
		for (int i = 0; i < ids.length(); i++) {
			if (ids.getInt(i) == id) {
				return i;
			}
		}
		return -1;
	}

	private static JSONObject action(int type, String title, int itemId) throws Exception {
		return new JSONObject().put("type", type).put("title", title).put("actionParam", "ItemId=" + itemId)
				.put("keepInHistory", true);
	}

	/** The id of the logged-in user that the request's sid names, or null. */
	private static String userId(AppServer server, Map<String, String> params) throws Exception {
		JSONObject user = AccountEndpoints.user(server, params);
		return user == null ? null : user.getString("userId");
	}

	private static String money(double value) {
		return String.format("\u00a5%.2f", value);
	}

	private static JSONObject newsItem(JSONObject item) throws Exception {
		return new JSONObject().put("title", item.getString("title")).put("images", item.getJSONArray("pictures"))
				.put("price", new JSONObject().put("value", item.getDouble("price")))
				.put("action", action(801, item.getString("title"), item.getInt("id")));
	}

	private static JSONObject detail(AppServer server, JSONObject item, String sid) throws Exception {
		int id = item.getInt("id");
		String title = item.getString("title");
		int stock = item.getInt("stock");
		JSONArray pictures = item.getJSONArray("pictures");
		double original = item.optDouble("originalPrice", 0);
		JSONObject product = new JSONObject().put("action", action(BUY_TYPE, title, id)).put("pictures", pictures)
				.put("title", title).put("subtitle", item.optString("subtitle")).put("summary", item.optString("summary"))
				.put("price", money(item.getDouble("price")))
				.put("originalPrice", original > item.getDouble("price") ? money(original) : "")
				.put("promotion", item.optString("promotion")).put("remark", "In stock: " + stock)
				.put("buyButton", new JSONObject().put("visible", true).put("disabled", stock <= 0).put("style", 1)
						.put("text", stock > 0 ? "Buy now" : "Sold out"));
		JSONArray comments = server.data.getJSONArray("comments");
		int count = 0;
		String latest = "No comments yet";
		for (int i = 0; i < comments.length(); i++) {
			if (comments.getJSONObject(i).getInt("itemId") == id) {
				count++;
				latest = comments.getJSONObject(i).getString("content");
			}
		}
		JSONObject link = new JSONObject().put("title", "Comments (" + count + ")").put("intro", latest)
				.put("label", "Read all").put("action", action(803, "Comments", id).put("moduleType", 222));
		JSONObject more = new JSONObject().put("action", action(804, title, id).put("iconUrl", pictures.getString(0)))
				.put("button", new JSONObject().put("visible", true).put("disabled", false).put("style", 2).put("text", "Evaluate"));
		JSONObject favourites = server.data.getJSONObject("favourites");
		boolean marked = sid != null && favourites.has(sid) && indexOf(favourites.getJSONArray(sid), id) >= 0;
		JSONObject markAction = action(802, "My favourites", id).put("actionParam", "ItemId=" + id + "&Mark=" + (marked ? 0 : 1));
		JSONObject mark = new JSONObject().put("action", markAction).put("imageUrl", "").put("icon", "")
				.put("text", marked ? "In my favourites (tap to remove)" : "Add to my favourites");
		JSONArray gallery = new JSONArray();
		for (int i = 0; i < pictures.length(); i++) {
			gallery.put(new JSONObject().put("imageUrl", pictures.getString(i)).put("title", title + " " + (i + 1)));
		}
		return new JSONObject().put("product", product).put("link", link).put("more", more).put("mark", mark)
				.put("gallery", gallery);
	}
}
