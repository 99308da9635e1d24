package unnamed;

/**
 * Reply of /content/NewCheck: how much content is newer than the LastID sent, and the newest.
 */
public final class NewContentResponse {
	public JsonStatusParser status;
	public String lastId;
	public int newCount;
	public String newContent;
	public int zhuiType;
	public int zhuiId;

	public NewContentResponse(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		lastId = reply.optString("LastID", "");
		newCount = reply.optInt("NewCount", 0);
		newContent = reply.optString("NewContent", "");
		zhuiType = reply.optInt("Type", 0);
		zhuiId = reply.optInt("ID", 0);
	}
}
