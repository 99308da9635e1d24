package unnamed;

import org.json.JSONException;

/**
 * A reply that carries only its status.
 */
public class PasswordResponse {
	public JsonStatusParser status;

	public PasswordResponse(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
	}

	public PasswordResponse(String json) throws JSONException {
		this(new JsonResponse(json));
	}
}
