/*
 * Part of the server stand-in (see AppServer): the main screen's content (with the user's unread
 * message count) and the start's popup ad.
 */
package appserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class ContentEndpoints {
	private ContentEndpoints() {
	}

	static void register(final AppServer server) {
		server.register("/content/Main", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject reply = AppServer.status(true, "");
				JSONObject app = server.data.getJSONObject("app");
				reply.put("Config", app.getJSONObject("config"));
				JSONArray modules = app.getJSONArray("modules");
				JSONArray groups = new JSONArray();
				JSONArray groupData = app.getJSONArray("groups");
				for (int i = 0; i < groupData.length(); i++) {
					JSONObject group = groupData.getJSONObject(i);
					JSONArray items = new JSONArray();
					JSONArray ids = group.getJSONArray("moduleIds");
					for (int j = 0; j < ids.length(); j++) {
						items.put(find(modules, ids.getInt(j)));
					}
					groups.put(new JSONObject().put("id", group.getInt("id"))
							.put("name", group.getString("name")).put("items", items));
				}
				reply.put("items", modules);
				reply.put("groups", groups);
				reply.put("UnreadCount", MessageEndpoints.unreadCount(server, params));
				return reply;
			}
		});
		server.register("/content/AdvPopup", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject reply = AppServer.status(true, "");
				JSONObject ad = server.data.getJSONObject("app").optJSONObject("advPopup");
				if (ad != null) {
					reply.put("AdvPopup", ad);
				}
				return reply;
			}
		});
	}

	static JSONObject find(JSONArray modules, int id) throws Exception {
		for (int i = 0; i < modules.length(); i++) {
			if (modules.getJSONObject(i).getInt("id") == id) {
				return modules.getJSONObject(i);
			}
		}
		throw new Exception("No module " + id);
	}
}
