/*
 * Parses an item detail reply. The status is read from StatusInfo, while detailInfo is filled only
 * when a data object with a detailInfo key is present, so otherwise it stays null.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The item detail reply; data.detailInfo is the page's content.
 */
public class ItemDetailResult implements Serializable {

	private static final long serialVersionUID = 1L;

	public JsonStatusParser status;
	public Data data = new Data();

	public ItemDetailResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		JSONObject o = reply.optJSONObject("data");
		if (o != null && o.has("detailInfo")) {
			data.detailInfo = new DetailData(o.optJSONObject("detailInfo"));
		}
	}

	public static class Data implements Serializable {
		private static final long serialVersionUID = 1L;
		public DetailData detailInfo;
	}
}
