/*
 * Parses one reply into a status, the user's coupon page (Items), the claimable extras
 * (ExtraItems) and optional paging numbers.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of the user's coupons, with the coupons offered to claim after the last page.
 */
public class CouponListResult {
	public JsonStatusParser status;
	public ArrayList items;
	public ArrayList extraItems;
	public PageInfo pageInfo;

	public static class PageInfo {
		public int page;
		public int pageCount;
	}

	public CouponListResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		items = parse(reply.optJSONArray("Items"));
		extraItems = parse(reply.optJSONArray("ExtraItems"));
		JSONObject o = reply.optJSONObject("PageInfo");
		if (o != null) {
			pageInfo = new PageInfo();
			// A missing Page counts as page 1 and a missing PageCount as 0; pageInfo stays null
			// when the PageInfo block is absent.
			pageInfo.page = o.optInt("Page", 1);
			pageInfo.pageCount = o.optInt("PageCount");
		}
	}

	static ArrayList parse(JSONArray array) {
		ArrayList list = new ArrayList();
		// A missing array yields an empty list.
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(new CouponItem(array.optJSONObject(i)));
		}
		return list;
	}
}
