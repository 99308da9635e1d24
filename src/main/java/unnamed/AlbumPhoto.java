package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A picked photo: type 1 is a photo of the device's media store by its id; type 0 ends the list.
 */
public class AlbumPhoto implements Parcelable, Serializable {

	private static final long serialVersionUID = 1L;

	public int type;
	public String id;

	public AlbumPhoto(int type, String id) {
		this.type = type;
		this.id = id;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(type);
		out.writeString(id);
	}

	public static final Parcelable.Creator<AlbumPhoto> CREATOR = new Parcelable.Creator<AlbumPhoto>() {
		@Override
		public AlbumPhoto createFromParcel(Parcel in) {
			return new AlbumPhoto(in.readInt(), in.readString());
		}

		@Override
		public AlbumPhoto[] newArray(int size) {
			return new AlbumPhoto[size];
		}
	};
}
