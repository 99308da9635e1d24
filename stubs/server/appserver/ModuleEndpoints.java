/*
 * Part of the server stand-in (see AppServer): module pages and module lists.
 */
package appserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class ModuleEndpoints {
	private ModuleEndpoints() {
	}

	static void register(final AppServer server) {
		server.register("/module/Page", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONArray pages = server.data.getJSONArray("modulePages");
				int id = AppServer.intParam(params, "PageID", 0);
				JSONObject page = null;
				for (int i = 0; i < pages.length(); i++) {
					if (pages.getJSONObject(i).getInt("id") == id) {
						page = pages.getJSONObject(i);
					}
				}
				if (page == null) {
					JSONObject reply = AppServer.status(false, "There is no such page.");
					reply.getJSONObject("StatusInfo").put("HideRetry", true);
					return reply;
				}
				if (!page.optBoolean("ready", true)) {
					// Not ready: the ready pages are offered instead, and a retry.
					JSONArray others = new JSONArray();
					for (int i = 0; i < pages.length(); i++) {
						JSONObject other = pages.getJSONObject(i);
						if (other.optBoolean("ready", true)) {
							others.put(new JSONObject().put("type", 410).put("title", other.getString("title"))
									.put("actionParam", "PageID=" + other.getInt("id")));
						}
					}
					JSONObject reply = AppServer.status(false, page.getString("title") + " is not ready yet.");
					reply.getJSONObject("StatusInfo").put("Actions", others).put("HideRetry", false);
					return reply;
				}
				JSONObject reply = AppServer.status(true, "");
				reply.put("Page", new JSONObject().put("html", page.optString("html", ""))
						.put("backgroundColor", page.optString("backgroundColor", ""))
						.put("url", page.optString("url", ""))
						.put("sections", page.optJSONArray("sections") == null ? new JSONArray() : page.getJSONArray("sections")));
				return reply;
			}
		});
		server.register("/module/List", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONArray all = server.data.getJSONObject("moduleLists").optJSONArray(String.valueOf(params.get("ListID")));
				if (all == null) {
					return AppServer.status(false, "There is no such list.");
				}
				String keyword = params.containsKey("Keyword") ? params.get("Keyword").toLowerCase() : "";
				JSONArray found = new JSONArray();
				for (int i = 0; i < all.length(); i++) {
					JSONObject item = all.getJSONObject(i);
					if (item.getString("title").toLowerCase().contains(keyword)) {
						JSONObject row = new JSONObject().put("title", item.getString("title"))
								.put("images", new JSONArray().put(item.optString("image", "")))
								.put("action", new JSONObject().put("type", 410).put("title", item.getString("title"))
										.put("actionParam", "PageID=" + item.getInt("pageId")));
						if (item.has("price")) {
							row.put("price", new JSONObject().put("value", item.getDouble("price")));
						}
						found.put(row);
					}
				}
				if (found.length() == 0) {
					return AppServer.status(false, "Nothing found.");
				}
				int size = Math.max(1, AppServer.intParam(params, "PageSize", 20));
				JSONObject reply = AppServer.status(true, "");
				reply.put("items", AppServer.page(found, params, 20));
				reply.put("paging", new JSONObject().put("page", Math.max(1, AppServer.intParam(params, "CurrentPage", 1)))
						.put("pageCount", Math.max(1, (found.length() + size - 1) / size)));
				return reply;
			}
		});
	}
}
