/*
 * Built from one shop object of a JSON reply; every string field falls back to an empty string and
 * both numbers to 0 when their keys are absent, so no field is null after construction.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A shop near the user, with its distance from where the user is.
 */
public class ShopItem implements Serializable {

	/**
	 * Serializable so that ShopSearchTask can pass the shop to BaseActivity as an Intent extra.
	 */
	private static final long serialVersionUID = 1L;

	public int id;
	public String name;
	public String imageUrl;
	public String distance;
	public String address;
	public String phone;
	public String webUrl;
	public String extra;
	public String businessHours;
	public int discountType;

	public ShopItem(JSONObject o) {
		id = o.optInt("id");
		name = o.optString("name", "");
		imageUrl = o.optString("imageUrl", "");
		distance = o.optString("distance", "");
		address = o.optString("address", "");
		phone = o.optString("phone", "");
		webUrl = o.optString("webUrl", "");
		extra = o.optString("extra", "");
		businessHours = o.optString("businessHours", "");
		discountType = o.optInt("discountType");
	}
}
