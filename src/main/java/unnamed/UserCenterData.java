package unnamed;

import org.json.JSONObject;

/**
 * The "my account" page of the logged-in user: the user, the order count of each filter type and
 * three links.
 */
public class UserCenterData {
	public AccountUser user;
	public int[] counts = new int[9];
	public CenterLink firstLink;
	public CenterLink secondLink;
	public CenterLink thirdLink;

	public UserCenterData(JSONObject o) {
		user = new AccountUser(o.optJSONObject("User"));
		JSONObject countData = o.optJSONObject("Counts");
		for (int i = 0; countData != null && i < counts.length; i++) {
			counts[i] = countData.optInt(String.valueOf(i), 0);
		}
		firstLink = new CenterLink(o.optJSONObject("FirstLink"));
		secondLink = new CenterLink(o.optJSONObject("SecondLink"));
		thirdLink = new CenterLink(o.optJSONObject("ThirdLink"));
	}
}
