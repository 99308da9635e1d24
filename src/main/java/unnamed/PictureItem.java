/*
 * A picture url and its caption; the JSON constructor reads both with empty-string defaults and
 * passes them to the plain constructor.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A picture with its caption.
 */
public class PictureItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public String imageUrl;
	public String title;

	public PictureItem(String imageUrl, String title) {
		this.imageUrl = imageUrl;
		this.title = title;
	}

	public PictureItem(JSONObject o) {
		this(o.optString("imageUrl", ""), o.optString("title", ""));
	}
}
