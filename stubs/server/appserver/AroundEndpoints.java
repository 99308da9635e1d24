/*
 * Part of the server stand-in (see AppServer): shops around the user's location (by type, keyword
 * and post code, nearest first, paged), a shop's detail and the friends' feed. State: data.json's
 * "shops" (title, defaultLocation, types, items) and "dynamics".
 */
package appserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Registers three endpoints over the shared "shops" and "dynamics" data. The shop search filters
 * items by type, post code and keyword, adds a distance from the request's location (or the
 * default), sorts nearest first and cuts a page, together with the page count and the type list.
 * The detail reuses the same location and distance steps for one shop, and the feed sorts entries
 * newest first and pages them.
 */
final class AroundEndpoints {
	private AroundEndpoints() {
	}

	static void register(final AppServer server) {
		server.register("/weshop/shop/WsShopAround", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject store = server.data.getJSONObject("shops");
				// 0, also the fallback for a missing or bad TypeID, matches every type.
				int type = AppServer.intParam(params, "TypeID", 0);
				// An empty keyword matches every shop, since any string contains "".
				String keyword = value(params, "Keyword").toLowerCase();
				String postCode = value(params, "PostCode");
				double[] here = location(store, params);
				List<JSONObject> found = new ArrayList<JSONObject>();
				JSONArray items = store.getJSONArray("items");
				for (int i = 0; i < items.length(); i++) {
					JSONObject shop = items.getJSONObject(i);
					if ((type == 0 || shop.getInt("typeId") == type)
							&& (postCode.length() == 0 || postCode.equals(shop.optString("postCode")))
							&& (shop.getString("name").toLowerCase().contains(keyword)
									|| shop.optString("address").toLowerCase().contains(keyword))) {
						// A copy with the distance is kept, leaving the stored shop unchanged.
						found.add(withDistance(shop, here));
					}
				}
				Collections.sort(found, new Comparator<JSONObject>() {
					@Override
					public int compare(JSONObject a, JSONObject b) {
						return Double.compare(a.optDouble("meters"), b.optDouble("meters"));
					}
				});
				// Default 10; at least 1, so the page count below never divides by zero.
				int size = Math.max(1, AppServer.intParam(params, "PageSize", 10));
				// The "All types" entry uses id 0, matching the TypeID that disables the filter.
				JSONArray types = new JSONArray().put(new JSONObject().put("id", 0).put("name", "All types"));
				JSONArray typeData = store.getJSONArray("types");
				for (int i = 0; i < typeData.length(); i++) {
					types.put(typeData.getJSONObject(i));
				}
				JSONObject reply = AppServer.status(true, "");
				reply.put("title", store.getString("title"));
				reply.put("shops", AppServer.page(new JSONArray(found), params, size));
				// Total pages is the ceiling: 23 shops at size 10 give (23 + 9) / 10 = 3; none
				// give 0.
				reply.put("paging", new JSONObject().put("page", Math.max(1, AppServer.intParam(params, "CurrentPage", 1)))
						.put("total", (found.size() + size - 1) / size));
				reply.put("types", types);
				return reply;
			}
		});
		server.register("/weshop/shop/WsShopDetail", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				JSONObject store = server.data.getJSONObject("shops");
				// A missing ShopID falls back to 0, which finds no shop unless one has id 0.
				int id = AppServer.intParam(params, "ShopID", 0);
				JSONArray items = store.getJSONArray("items");
				for (int i = 0; i < items.length(); i++) {
					if (items.getJSONObject(i).getInt("id") == id) {
						JSONObject reply = AppServer.status(true, "");
						reply.put("shop", withDistance(items.getJSONObject(i), location(store, params)));
						return reply;
					}
				}
				return AppServer.status(false, "No such shop.");
			}
		});
		server.register("/weshop/user/WsFriendDynamic", new AppServer.Endpoint() {
			@Override
			public JSONObject handle(Map<String, String> params) throws Exception {
				List<JSONObject> list = new ArrayList<JSONObject>();
				JSONArray dynamics = server.data.getJSONArray("dynamics");
				for (int i = 0; i < dynamics.length(); i++) {
					list.add(dynamics.getJSONObject(i));
				}
				Collections.sort(list, new Comparator<JSONObject>() {
					@Override
					public int compare(JSONObject a, JSONObject b) {
						// Compares the time strings in reverse text order, so newest first holds
						// only while the times sort as text.
						return b.optString("time").compareTo(a.optString("time"));
					}
				});
				JSONObject reply = AppServer.status(true, "");
				// The feed's default page size is 20.
				reply.put("dynamics", AppServer.page(new JSONArray(list), params, 20));
				return reply;
			}
		});
	}

	private static String value(Map<String, String> params, String name) {
		return params.get(name) == null ? "" : params.get(name).trim();
	}

	/** The request's Location ("lat,lng"), else the data's default location. */
	private static double[] location(JSONObject store, Map<String, String> params) throws Exception {
		// A missing or malformed value such as "29.5" throws while parsing and falls back to
		// defaultLocation.
		String location = value(params, "Location");
		try {
			String[] parts = location.split(",");
			return new double[] {Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
		} catch (Exception e) {
			String[] parts = store.getString("defaultLocation").split(",");
			return new double[] {Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
		}
	}

	/**
	 * Haversine great-circle distance with an Earth radius of 6,371,000 m.
	 */
	private static JSONObject withDistance(JSONObject shop, double[] here) throws Exception {
		double lat1 = Math.toRadians(here[0]);
		double lat2 = Math.toRadians(shop.getDouble("lat"));
		double dLat = lat2 - lat1;
		double dLng = Math.toRadians(shop.getDouble("lng") - here[1]);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		double meters = 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		JSONObject copy = new JSONObject(shop.toString());
		copy.put("meters", meters);
		// Below 1 km it shows whole metres (850.4 gives "850m"), otherwise one decimal of km (1234
		// gives "1.2km"); Locale.US keeps the decimal point.
		copy.put("distance", meters < 1000 ? Math.round(meters) + "m" : String.format(Locale.US, "%.1fkm", meters / 1000));
		return copy;
	}
}
