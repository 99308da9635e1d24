/*
 * Part of the server stand-in (see AppServer): the HTML mode's sites and their pages with app
 * links, the action groups those links open, and the shares that the share screen records.
 */
package appserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class WebEndpoints {
	private WebEndpoints() {
	}

	static void register(final AppServer server) {
		server.register("/content/HtmlMode", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject site = byId(server.data.getJSONArray("webSites"), params.get("ID"));
				if (site == null) {
					return AppServer.status(false, "No such site");
				}
				JSONObject reply = AppServer.status(true, "");
				reply.put("StartUrl", "/web/Page.html?ID=" + site.getString("startPage"));
				reply.put("ShowToolbar", site.getBoolean("showToolbar"));
				reply.put("FullScreen", site.getBoolean("fullScreen"));
				if (site.has("advPopup")) {
					reply.put("AdvPopup", site.getJSONObject("advPopup"));
				}
				return reply;
			}
		});
		server.registerPage("/web/Page", new AppServer.Page() {
			@Override
			public String handle(Map<String, String> params) throws Exception {
				JSONObject page = byId(server.data.getJSONArray("webPages"), params.get("ID"));
				if (page == null) {
					return "<html><head><title>Not found</title></head><body><p>No such page.</p></body></html>";
				}
				StringBuilder html = new StringBuilder("<html><head><title>").append(page.getString("title"))
						.append("</title></head><body><h1>").append(page.getString("title")).append("</h1><p>")
						.append(page.getString("text")).append("</p><img src=\"").append(page.getString("imageUrl"))
						.append("\"><ul>");
				JSONArray links = page.getJSONArray("links");
				for (int i = 0; i < links.length(); i++) {
					html.append("<li><a href=\"").append(links.getJSONObject(i).getString("href")).append("\">")
							.append(links.getJSONObject(i).getString("text")).append("</a></li>");
				}
				return html.append("</ul></body></html>").toString();
			}
		});
		server.register("/content/ActionItems", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject app = server.data.getJSONObject("app");
				JSONObject group = byId(app.getJSONArray("groups"), params.get("ID"));
				if (group == null) {
					return AppServer.status(false, "No such action group");
				}
				JSONArray items = new JSONArray();
				JSONArray ids = group.getJSONArray("moduleIds");
				for (int i = 0; i < ids.length(); i++) {
					items.put(ContentEndpoints.find(app.getJSONArray("modules"), ids.getInt(i)));
				}
				JSONObject reply = AppServer.status(true, "");
				reply.put("Group", new JSONObject().put("id", group.getInt("id")).put("name", group.getString("name"))
						.put("items", items));
				return reply;
			}
		});
		server.register("/content/share2aiidnew", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject user = AccountEndpoints.user(server, params);
				if (user == null) {
					return AppServer.status(false, "Log in to share");
				}
				String target = server.data.getJSONObject("shareTargets").optString(String.valueOf(params.get("sharetype")), "");
				if (target.length() == 0) {
					return AppServer.status(false, "Unknown share target");
				}
				JSONArray shares = server.data.getJSONArray("shares");
				shares.put(new JSONObject().put("id", shares.length() + 1).put("userId", user.getString("userId"))
						.put("shareType", Integer.parseInt(params.get("sharetype"))).put("title", params.get("title"))
						.put("imageUrl", params.get("imgurl")).put("description", params.get("description"))
						.put("action", new JSONObject(params.get("ActionItem"))));
				return AppServer.status(true, "Shared to " + target + ": " + params.get("title"));
			}
		});
	}

	/** The record of this list whose id, a number or a string, is the one asked for. */
	static JSONObject byId(JSONArray list, String id) throws Exception {
		for (int i = 0; i < list.length(); i++) {
			if (list.getJSONObject(i).get("id").toString().equals(id)) {
				return list.getJSONObject(i);
			}
		}
		return null;
	}
}
