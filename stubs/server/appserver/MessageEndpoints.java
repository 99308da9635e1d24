/*
 * Part of the server stand-in (see AppServer): the user's conversations, a conversation's history
 * and sending a message. State: data.json's "messages" (people, conversations, items, pictures).
 * The user is the logged-in user that the request's sid names.
 */
package appserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class MessageEndpoints {
	private MessageEndpoints() {
	}

	static void register(final AppServer server) {
		server.register("/weshop/user/WsMsgList", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject store = server.data.getJSONObject("messages");
				String user = user(server, params);
				if (user.equals("")) {
					return AppServer.status(false, "Log in first.");
				}
				List<JSONObject> rows = new ArrayList<JSONObject>();
				JSONArray conversations = store.getJSONArray("conversations");
				for (int i = 0; i < conversations.length(); i++) {
					JSONObject conversation = conversations.getJSONObject(i);
					List<JSONObject> items = newestFirst(store, conversation.getInt("id"));
					if (!isMember(conversation, user) || items.isEmpty()) {
						continue;
					}
					JSONObject last = items.get(0);
					JSONObject other = person(store, other(conversation, user));
					rows.add(new JSONObject().put("id", conversation.getInt("id"))
							.put("title", other.optString("name")).put("imagePath", other.optString("avatarUrl"))
							.put("content", last.getString("content")).put("time", last.getString("time"))
							.put("unreadCount", unread(items, user)));
				}
				Collections.sort(rows, new Comparator<JSONObject>() {
					@Override
					public int compare(JSONObject a, JSONObject b) {
						return b.optString("time").compareTo(a.optString("time"));
					}
				});
				int size = Math.max(1, AppServer.intParam(params, "PageSize", 20));
				JSONObject reply = AppServer.status(true, "");
				reply.put("items", AppServer.page(new JSONArray(rows), params, size));
				reply.put("PageCount", (rows.size() + size - 1) / size);
				return reply;
			}
		});
		server.register("/weshop/user/WsMsgHistory", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject store = server.data.getJSONObject("messages");
				String user = user(server, params);
				JSONObject conversation = conversation(store, params, user);
				if (conversation == null) {
					return AppServer.status(false, "No such conversation.");
				}
				List<JSONObject> items = newestFirst(store, conversation.getInt("id"));
				int size = Math.max(1, AppServer.intParam(params, "PageSize", 10));
				JSONArray page = AppServer.page(new JSONArray(items), params, size);
				JSONArray messages = new JSONArray();
				JSONArray pictures = new JSONArray();
				for (int i = 0; i < page.length(); i++) {
					JSONObject item = page.getJSONObject(i);
					if (!item.getString("from").equals(user)) {
						item.put("read", true);
					}
					messages.put(message(store, item, user));
					JSONObject picture = picture(store, item.optInt("pictureId"));
					if (picture != null) {
						pictures.put(picture);
					}
				}
				JSONObject reply = AppServer.status(true, "");
				reply.put("messages", messages);
				reply.put("pictures", pictures);
				reply.put("pageInfo", new JSONObject().put("pageCount", (items.size() + size - 1) / size)
						.put("pageIndex", Math.max(1, AppServer.intParam(params, "CurrentPage", 1))));
				return reply;
			}
		});
		server.register("/weshop/user/WsMsgAdd", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject store = server.data.getJSONObject("messages");
				String user = user(server, params);
				JSONObject conversation = conversation(store, params, user);
				if (conversation == null) {
					return AppServer.status(false, "No such conversation.");
				}
				String text = params.get("Msg") == null ? "" : params.get("Msg").trim();
				if (text.length() == 0) {
					return AppServer.status(false, "Please enter a message.");
				}
				JSONArray items = store.getJSONArray("items");
				int id = 0;
				for (int i = 0; i < items.length(); i++) {
					id = Math.max(id, items.getJSONObject(i).getInt("id"));
				}
				JSONObject item = new JSONObject().put("id", id + 1).put("conversationId", conversation.getInt("id"))
						.put("from", user).put("content", text).put("pictureId", 0).put("read", false)
						.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				items.put(item);
				JSONObject reply = AppServer.status(true, "Sent.");
				reply.put("chatMessage", message(store, item, user));
				return reply;
			}
		});
	}

	/** The messages that others sent to the request's user and that the user has not read. */
	static int unreadCount(AppServer server, Map<String, String> params) throws Exception {
		JSONObject store = server.data.getJSONObject("messages");
		String user = user(server, params);
		int count = 0;
		JSONArray conversations = store.getJSONArray("conversations");
		for (int i = 0; i < conversations.length(); i++) {
			if (isMember(conversations.getJSONObject(i), user)) {
				count += unread(newestFirst(store, conversations.getJSONObject(i).getInt("id")), user);
			}
		}
		return count;
	}

	private static int unread(List<JSONObject> items, String user) throws Exception {
		int unread = 0;
		for (JSONObject item : items) {
			if (!item.getString("from").equals(user) && !item.optBoolean("read")) {
				unread++;
			}
		}
		return unread;
	}

	private static String user(AppServer server, Map<String, String> params) throws Exception {
		JSONObject user = AccountEndpoints.user(server, params);
		return user == null ? "" : user.getString("userId");
	}

	private static boolean isMember(JSONObject conversation, String user) throws Exception {
		JSONArray members = conversation.getJSONArray("members");
		return members.getString(0).equals(user) || members.getString(1).equals(user);
	}

	private static String other(JSONObject conversation, String user) throws Exception {
		JSONArray members = conversation.getJSONArray("members");
		return members.getString(0).equals(user) ? members.getString(1) : members.getString(0);
	}

	private static JSONObject person(JSONObject store, String name) throws Exception {
		JSONObject person = store.getJSONObject("people").optJSONObject(name);
		return person == null ? new JSONObject() : person;
	}

	/** The conversation that the request's ChatID names, when the user takes part in it. */
	private static JSONObject conversation(JSONObject store, Map<String, String> params, String user) throws Exception {
		int id = AppServer.intParam(params, "ChatID", 0);
		JSONArray conversations = store.getJSONArray("conversations");
		for (int i = 0; i < conversations.length(); i++) {
			JSONObject conversation = conversations.getJSONObject(i);
			if (conversation.getInt("id") == id && isMember(conversation, user)) {
				return conversation;
			}
		}
		return null;
	}

	private static List<JSONObject> newestFirst(JSONObject store, int conversationId) throws Exception {
		List<JSONObject> list = new ArrayList<JSONObject>();
		JSONArray items = store.getJSONArray("items");
		for (int i = 0; i < items.length(); i++) {
			if (items.getJSONObject(i).getInt("conversationId") == conversationId) {
				list.add(items.getJSONObject(i));
			}
		}
		Collections.sort(list, new Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject a, JSONObject b) {
				int byTime = b.optString("time").compareTo(a.optString("time"));
				return byTime != 0 ? byTime : b.optInt("id") - a.optInt("id");
			}
		});
		return list;
	}

	private static JSONObject message(JSONObject store, JSONObject item, String user) throws Exception {
		String from = item.getString("from");
		return new JSONObject().put("id", item.getInt("id")).put("uid", from).put("fromSelf", from.equals(user))
				.put("avatarUrl", person(store, from).optString("avatarUrl")).put("content", item.getString("content"))
				.put("time", item.getString("time")).put("pictureId", item.optInt("pictureId"));
	}

	private static JSONObject picture(JSONObject store, int id) throws Exception {
		JSONArray pictures = store.getJSONArray("pictures");
		for (int i = 0; i < pictures.length(); i++) {
			if (id != 0 && pictures.getJSONObject(i).getInt("id") == id) {
				return pictures.getJSONObject(i);
			}
		}
		return null;
	}
}
