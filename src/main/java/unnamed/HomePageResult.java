package unnamed;

import org.json.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A user's home page: the user, the count of the one-shot action and whether the viewer did it,
 * its rows and its products.
 */
public class HomePageResult implements Serializable {

	private static final long serialVersionUID = 1L;

	public JsonStatusParser status;
	public AccountUser user;
	public boolean completed;
	public int count;
	public String detail;
	public ArrayList rows = new ArrayList();
	public ArrayList items = new ArrayList();

	public HomePageResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		user = new AccountUser(reply.optJSONObject("User"));
		completed = reply.optBoolean("Completed", false);
		count = reply.optInt("Count", 0);
		detail = reply.optString("Detail", "");
		JSONArray rowData = reply.optJSONArray("Rows");
		for (int i = 0; rowData != null && i < rowData.length(); i++) {
			rows.add(new HomePageRow(rowData.optJSONObject(i)));
		}
		JSONArray itemData = reply.optJSONArray("Items");
		for (int i = 0; itemData != null && i < itemData.length(); i++) {
			items.add(new NewsItem(itemData.optJSONObject(i)));
		}
	}
}
