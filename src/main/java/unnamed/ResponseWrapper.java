package unnamed;

import org.json.JSONObject;

/**
 * The reply to sending a chat message: the message as the server stored it.
 */
public class ResponseWrapper {
	public JsonStatusParser status;
	public ChatMessage chatMessage;

	public ResponseWrapper(JsonResponse reply) {
		status = new JsonStatusParser(reply.getObject("StatusInfo"));
		JSONObject message = reply.optJSONObject("chatMessage");
		chatMessage = message == null ? new ChatMessage() : new ChatMessage(message);
	}
}
