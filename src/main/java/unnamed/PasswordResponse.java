package unnamed;

public class PasswordResponse {
	public JsonStatusParser status;

	public PasswordResponse(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
	}
}
