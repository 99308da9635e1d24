package unnamed;

import org.json.JSONObject;

/**
 * A picture that chat messages point at by id, with its name and description.
 */
public class MessagePicture {
	public int id;
	public String imageUrl;
	public String name;
	public Detail detail;

	public MessagePicture(JSONObject o) {
		id = o.optInt("id");
		imageUrl = o.optString("imageUrl", "");
		name = o.optString("name", "");
		detail = new Detail(o.optString("detail", ""));
	}

	public static class Detail {
		private String text;

		Detail(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}
}
