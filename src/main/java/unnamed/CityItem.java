/*
 * A place with an id and a name, built from JSON or passed between screens as a Parcelable or
 * Serializable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A province, city or district of the city picker.
 */
public class CityItem implements Parcelable, Serializable {

	private static final long serialVersionUID = 1L;

	public int id;
	public String name = "";

	public CityItem(JSONObject o) {
		id = o.optInt("id");
		name = o.optString("name", "");
	}

	/**
	 * Reads id then name, the same order writeToParcel writes them; changing one order without the
	 * other corrupts the item.
	 */
	private CityItem(Parcel in) {
		id = in.readInt();
		name = in.readString();
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(name);
	}

	/**
	 * CREATOR lets Intent extras such as a parcelable array list rebuild CityItem objects.
	 */
	public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
		public CityItem createFromParcel(Parcel in) {
			return new CityItem(in);
		}

		public CityItem[] newArray(int size) {
			return new CityItem[size];
		}
	};
}
