/*
 * A delivery address read from JSON, with numeric fields defaulting to 0 and text fields to empty.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A delivery address of the user; type is the shipping zone of its city.
 */
public class ReceiverAddress implements Serializable {

	private static final long serialVersionUID = 1L;

	public int id;
	public String name = "";
	public String mobile = "";
	public String phone = "";
	public String detailAddress = "";
	public int cityId;
	public int type;

	public ReceiverAddress(JSONObject o) {
		id = o.optInt("id");
		name = o.optString("name", "");
		mobile = o.optString("mobile", "");
		phone = o.optString("phone", "");
		detailAddress = o.optString("detailAddress", "");
		cityId = o.optInt("cityId");
		type = o.optInt("type");
	}

	/**
	 * Name, two spaces, then the mobile or, when mobile is empty, the phone, then the address on a
	 * new line: name "A", mobile "" and phone "123" give "A  123" and then the address.
	 */
	public String toString() {
		return name + "  " + (mobile.equals("") ? phone : mobile) + "\n" + detailAddress;
	}
}
