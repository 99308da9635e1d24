package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a list of products (the favourites): its rows and the number of all rows.
 */
public class FavListResult implements Serializable {

	private static final long serialVersionUID = 1L;

	public JsonStatusParser status;
	public ArrayList rows;
	public int totalCount;

	public FavListResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		rows = NewsItem.parseList(reply.optJSONArray("rows"));
		totalCount = reply.optInt("totalCount");
	}
}
