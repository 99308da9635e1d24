package unnamed;

/**
 * Reply of the home page's one-shot action.
 */
public class PersonalCenterResult {
	public JsonStatusParser status;
	public String detail;

	public PersonalCenterResult(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		detail = reply.has("Detail") ? reply.optString("Detail") : null;
	}
}
