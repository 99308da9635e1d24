/*
 * Part of the server stand-in (see AppServer): list pages (groups or rows, drill-down by ID,
 * categories), the shake reply and the card of a place.
 */
package appserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.Random;

final class ListEndpoints {
	private static final Random RANDOM = new Random();

	private ListEndpoints() {
	}

	static void register(final AppServer server) {
		server.register("/list/Page", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject list = server.data.getJSONObject("lists").optJSONObject(String.valueOf(params.get("List")));
				if (list == null) {
					return AppServer.status(false, "No such list");
				}
				JSONObject node = list;
				String id = params.get("ID");
				if (id != null && id.length() > 0) {
					node = find(list, id);
					if (node == null) {
						return AppServer.status(false, "No such entry: " + id);
					}
				}
				String key = node.has("groups") ? "groups" : "rows";
				JSONArray all = node.has(key) ? node.getJSONArray(key) : new JSONArray();
				int size = Math.max(1, AppServer.intParam(params, "PageSize", 10));
				JSONObject reply = AppServer.status(true, "");
				reply.put("title", node.optString("title", ""));
				reply.put("categories", list.has("categories") ? list.getJSONArray("categories") : new JSONArray());
				reply.put("totalCount", Math.max(1, (all.length() + size - 1) / size));
				reply.put("pageInfo", new JSONObject().put("pageSize", size));
				reply.put(key, AppServer.page(all, params, size));
				return reply;
			}
		});
		server.register("/list/Shake", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONArray items = server.data.getJSONObject("shake").optJSONArray(String.valueOf(params.get("ShakeType")));
				if (items == null || items.length() == 0) {
					return AppServer.status(false, "Nothing turned up");
				}
				JSONObject reply = AppServer.status(true, "");
				reply.put("groups", new JSONArray().put(items.get(RANDOM.nextInt(items.length()))));
				return reply;
			}
		});
		server.register("/map/Card", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject lists = server.data.getJSONObject("lists");
				JSONObject place = null;
				for (Iterator<String> names = lists.keys(); names.hasNext() && place == null;) {
					place = find(lists.getJSONObject(names.next()), String.valueOf(params.get("ID")));
				}
				if (place == null || !place.has("info")) {
					return AppServer.status(false, "No such place");
				}
				JSONObject coords = place.getJSONObject("info").getJSONObject("coords");
				JSONObject reply = AppServer.status(true, "");
				reply.put("name", place.optString("title", ""));
				reply.put("address", place.optString("address", ""));
				reply.put("info", place.optString("intro", ""));
				reply.put("tel", place.optString("tel", ""));
				reply.put("location", coords.getString("latitude") + "," + coords.getString("longitude"));
				return reply;
			}
		});
	}

	/** The entry with this id among the node's groups and rows, at any depth. */
	static JSONObject find(JSONObject node, String id) {
		String[] keys = {"groups", "rows"};
		for (String key : keys) {
			JSONArray entries = node.optJSONArray(key);
			for (int i = 0; entries != null && i < entries.length(); i++) {
				JSONObject entry = entries.optJSONObject(i);
				JSONObject found = id.equals(entry.optString("id")) ? entry : find(entry, id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
