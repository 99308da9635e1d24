/*
 * Part of the server stand-in (see AppServer): the push token bind, the new-content check and the
 * update check.
 */
package appserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class ShellEndpoints {
	private ShellEndpoints() {
	}

	static void register(final AppServer server) {
		server.register("/apns/Bind", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				String token = params.get("TOKEN");
				if (token == null || token.length() == 0) {
					return AppServer.status(false, "No device token");
				}
				JSONArray tokens = server.data.getJSONArray("pushTokens");
				for (int i = 0; i < tokens.length(); i++) {
					if (tokens.getString(i).equals(token)) {
						return AppServer.status(true, "Already bound");
					}
				}
				tokens.put(token);
				return AppServer.status(true, "Bound");
			}
		});
		server.register("/content/NewCheck", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				long lastId;
				try {
					lastId = Long.parseLong(params.get("LastID"));
				} catch (Exception e) {
					return AppServer.status(false, "Bad LastID");
				}
				JSONArray updates = server.data.getJSONArray("contentUpdates");
				JSONObject newest = null;
				int count = 0;
				for (int i = 0; i < updates.length(); i++) {
					JSONObject item = updates.getJSONObject(i);
					if (item.getLong("id") > lastId) {
						count++;
						if (newest == null || item.getLong("id") > newest.getLong("id")) {
							newest = item;
						}
					}
				}
				JSONObject reply = AppServer.status(true, "");
				reply.put("LastID", String.valueOf(newest == null ? lastId : newest.getLong("id")));
				// A first check (LastID 0) only learns where the content stands: nothing is new yet.
				reply.put("NewCount", lastId == 0 ? 0 : count);
				if (newest != null && lastId != 0) {
					reply.put("NewContent", newest.getString("title"));
					reply.put("Type", newest.getInt("type"));
					reply.put("ID", newest.getInt("zid"));
				}
				return reply;
			}
		});
		server.register("/utility/Update", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject release = server.data.getJSONObject("releases").optJSONObject(
						String.valueOf(params.get("SoftID")));
				if (release == null) {
					return AppServer.status(false, "No release is published for this app");
				}
				JSONObject reply = AppServer.status(true, "");
				reply.put("Version", release.getString("version"));
				reply.put("Info", release.getString("info"));
				reply.put("Url", release.getString("url"));
				return reply;
			}
		});
	}
}
