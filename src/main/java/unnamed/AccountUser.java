package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A user as the server describes one: id, names and avatar.
 */
public class AccountUser implements Serializable {

	private static final long serialVersionUID = 1L;

	public String userId = "";
	public String userName = "";
	public String nickname = "";
	public String avatarUrl = "";

	public AccountUser(JSONObject o) {
		if (o == null) {
			return;
		}
		userId = o.optString("UserID", "");
		userName = o.optString("UserName", "");
		nickname = o.optString("NickName", "");
		avatarUrl = o.optString("AvatarUrl", "");
	}
}
