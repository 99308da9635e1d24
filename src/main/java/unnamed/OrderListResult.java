/*
 * Parses one page of the order list reply: the status from StatusInfo, an OrderGroup for each
 * entry of OrderGroups, and the page count.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of the user's orders.
 */
public class OrderListResult {
	public JsonStatusParser status;
	public ArrayList orderGroups = new ArrayList();
	public int pageCount;

	public OrderListResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		JSONArray array = reply.optJSONArray("OrderGroups");
		for (int i = 0; array != null && i < array.length(); i++) {
			orderGroups.add(new OrderGroup(array.optJSONObject(i)));
		}
		JSONObject pageInfo = reply.optJSONObject("PageInfo");
		// A reply without PageInfo gives a page count of 0.
		pageCount = pageInfo == null ? 0 : pageInfo.optInt("PageCount");
	}
}
