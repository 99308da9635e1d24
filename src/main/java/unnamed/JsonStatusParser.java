package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The "StatusInfo" object of a reply: whether the request succeeded, the server's message, the
 * actions offered with it and whether a retry entry is offered after them.
 */
public class JsonStatusParser implements Serializable {

	private static final long serialVersionUID = 1L;

	public boolean success;
	public String message = "";
	public ArrayList actions = new ArrayList();
	public boolean hideRetry;

	public JsonStatusParser(JSONObject statusInfo) {
		if (statusInfo == null) {
			return;
		}
		success = statusInfo.optBoolean("Success", false);
		message = statusInfo.optString("Message", "");
		actions = ActionItem.parseList(statusInfo.optJSONArray("Actions"));
		hideRetry = statusInfo.optBoolean("HideRetry", false);
	}
}
