/*
 * Part of the server stand-in (see AppServer): the users, their passwords and their logins. A
 * login string (the app sends it as "sid") names the user that a request comes from.
 */
package appserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Keeps the accounts as JSON objects in the server's shared "users" array and registers the
 * endpoints that create, log in, rename, re-password and log out those users. A user is logged in
 * while its "sid" is non-empty: login() gives it a fresh random string and logout empties it.
 * user() resolves a request's sid, and find() looks a user up by any field. Accounts come from
 * name and password, from the device name with a generated password, or from a phone number once a
 * texted code is checked; that last path also needs "orderLists" to hold at least two lists.
 */
final class AccountEndpoints {
	/**
	 * Shared by the generated six-digit passwords and the four-digit phone codes.
	 */
	private static final Random RANDOM = new Random();

	private AccountEndpoints() {
	}

	/** The user that the request's login string names, or null when it names none. */
	static JSONObject user(AppServer server, Map<String, String> params) throws Exception {
		String sid = params.get("sid");
		// Needed because new and logged-out users keep sid "", so an empty sid would otherwise
		// match one of them.
		if (sid == null || sid.length() == 0) {
			return null;
		}
		JSONArray users = server.data.getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			if (sid.equals(users.getJSONObject(i).optString("sid"))) {
				return users.getJSONObject(i);
			}
		}
		return null;
	}

	/**
	 * Returns the first user whose field equals value; a missing field reads as "", and a null
	 * value finds no one.
	 */
	static JSONObject find(AppServer server, String key, String value) throws Exception {
		JSONArray users = server.data.getJSONArray("users");
		for (int i = 0; value != null && i < users.length(); i++) {
			if (value.equals(users.getJSONObject(i).optString(key))) {
				return users.getJSONObject(i);
			}
		}
		return null;
	}

	/** The user as the app reads one. */
	static JSONObject describe(JSONObject user) throws Exception {
		// NickName falls back to the user name, and AvatarUrl to "" when absent.
		return new JSONObject().put("UserID", user.getString("userId")).put("UserName", user.getString("name"))
				.put("NickName", user.optString("nickname", user.getString("name")))
				.put("AvatarUrl", user.optString("avatarUrl"));
	}

	/**
	 * Each call replaces the user's login string, so any earlier one stops naming this user.
	 */
	private static JSONObject login(JSONObject user, String message) throws Exception {
		user.put("sid", UUID.randomUUID().toString());
		return AppServer.status(true, message).put("LoginString", user.getString("sid"))
				.put("UserName", user.getString("name"));
	}

	/**
	 * The new id is one more than the highest numeric userId, at least 1: ids "1" and "3" give
	 * "4". A non-numeric userId makes parseInt throw. The user starts with sid "", so it is not
	 * logged in until login() runs.
	 */
	private static JSONObject add(AppServer server, String name, String password) throws Exception {
		JSONArray users = server.data.getJSONArray("users");
		int id = 1;
		for (int i = 0; i < users.length(); i++) {
			id = Math.max(id, Integer.parseInt(users.getJSONObject(i).getString("userId")) + 1);
		}
		JSONObject user = new JSONObject().put("userId", String.valueOf(id)).put("name", name)
				.put("password", password).put("nickname", name).put("avatarUrl", "").put("sid", "");
		users.put(user);
		return user;
	}

	private static boolean blank(String value) {
		return value == null || value.trim().length() == 0;
	}

	static void register(final AppServer server) {
		server.register("/passport/UserLogin", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject user = find(server, "name", params.get("u"));
				// A blank password always fails, so users made by phone login (password "") can't
				// log in here.
				if (user == null || blank(params.get("p")) || !user.getString("password").equals(params.get("p"))) {
					return AppServer.status(false, "Wrong user name or password.");
				}
				return login(user, "Welcome back, " + user.getString("name") + ".");
			}
		});
		server.register("/passport/UserReg", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				String name = params.get("UserName");
				if (blank(name) || blank(params.get("PassWord"))) {
					return AppServer.status(false, "A user name and a password are needed.");
				}
				if (find(server, "name", name) != null) {
					return AppServer.status(false, "The user name " + name + " is taken.");
				}
				JSONObject user = add(server, name, params.get("PassWord"));
				// A missing phone or email is stored as "".
				user.put("phone", params.containsKey("UserPhone") ? params.get("UserPhone") : "");
				user.put("email", params.containsKey("UserEmail") ? params.get("UserEmail") : "");
				return login(user, "You are registered.");
			}
		});
		server.register("/passport/UserRegAuto", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				String device = blank(params.get("DevName")) ? "device" : params.get("DevName");
				String name = device;
				// Appends 1, 2, … until free: with "device" and "device1" taken, this gives
				// "device2".
				for (int n = 1; find(server, "name", name) != null; n++) {
					name = device + n;
				}
				// Always six digits, 100000 to 999999.
				String password = String.valueOf(100000 + RANDOM.nextInt(900000));
				JSONObject reply = login(add(server, name, password), "Your account is ready");
				// The reply is the only place the generated password is returned.
				return reply.put("PassWord", password);
			}
		});
		server.register("/passport/UserNameEdit", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject user = user(server, params);
				String name = params.get("NewUserName");
				if (user == null) {
					return AppServer.status(false, "Log in first.");
				}
				if (!user.getString("password").equals(params.get("PassWord"))) {
					return AppServer.status(false, "The password is wrong.");
				}
				// The user's own current name counts as taken too.
				if (blank(name) || find(server, "name", name) != null) {
					return AppServer.status(false, "The user name " + name + " can't be taken.");
				}
				user.put("name", name);
				// Renaming issues a new login string, so the caller must use the returned one.
				return login(user, "Your user name is now " + name + ".");
			}
		});
		server.register("/passport/UserPswEdit", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject user = user(server, params);
				if (user == null) {
					return AppServer.status(false, "Log in first.");
				}
				if (!user.getString("password").equals(params.get("OldPassWord"))) {
					return AppServer.status(false, "The old password is wrong.");
				}
				if (blank(params.get("NewPassWord"))) {
					return AppServer.status(false, "The new password is empty.");
				}
				// The login string is kept, so the session stays valid.
				user.put("password", params.get("NewPassWord"));
				return AppServer.status(true, "Your password is changed.");
			}
		});
		server.register("/weshop/login/WsUserLogout", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject user = user(server, params);
				if (user == null) {
					return AppServer.status(false, "You are not logged in.");
				}
				user.put("sid", "");
				return AppServer.status(true, "You are logged out.");
			}
		});
		server.register("/weshop/login/WsUserLoginSendPhoneCode", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				String phone = params.get("phone");
				// Eleven digits starting with 1.
				if (phone == null || !phone.matches("1\\d{10}")) {
					return AppServer.status(false, "This is not a mobile phone number.");
				}
				// Always four digits, 1000 to 9999; it replaces any earlier code for the same
				// phone.
				String code = String.valueOf(1000 + RANDOM.nextInt(9000));
				if (!server.data.has("phoneCodes")) {
					server.data.put("phoneCodes", new JSONObject());
				}
				server.data.getJSONObject("phoneCodes").put(phone, code);
				// The code is printed to the console instead of being sent.
				System.out.println("[server] text message to " + phone + ": your code is " + code);
				return AppServer.status(true, "The code is sent.");
			}
		});
		server.register("/weshop/login/WsUserLoginByPhone", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				String phone = params.get("phone");
				JSONObject codes = server.data.optJSONObject("phoneCodes");
				if (phone == null || codes == null || !codes.optString(phone, "-").equals(params.get("code"))) {
					return AppServer.status(false, "The code is wrong.");
				}
				// A code works once: it is removed after a match.
				codes.remove(phone);
				JSONObject user = find(server, "phone", phone);
				if (user == null) {
					// An unknown phone gets a new account named after the number, with an empty
					// password.
					user = add(server, phone, "").put("phone", phone);
				}
				JSONObject reply = login(user, "Welcome, " + user.getString("name") + ".").put("User", describe(user));
				JSONArray lists = server.data.getJSONArray("orderLists");
				String page = "/weshop/order/OrderPage.html?sid=" + user.getString("sid") + "&List=";
				// Both URLs carry the user's new login string; fewer than two order lists makes
				// getJSONObject throw, which the server answers with 500.
				return reply.put("OrderListUrl", page + lists.getJSONObject(0).get("id"))
						.put("SecondOrderListUrl", page + lists.getJSONObject(1).get("id"));
			}
		});
	}
}
