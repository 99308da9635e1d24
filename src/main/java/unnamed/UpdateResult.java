package unnamed;

/**
 * Reply of /utility/Update: the latest version, what is new in it and where to get it.
 */
public final class UpdateResult {
	public JsonStatusParser status;
	public String version;
	public String info;
	public String url;

	public UpdateResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		version = reply.optString("Version", "");
		info = reply.optString("Info", "");
		url = reply.optString("Url", "");
	}
}
