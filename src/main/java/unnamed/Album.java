package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A photo album of the device: its name and its photos' ids, after a first "" entry for the camera
 * cell.
 */
public class Album implements Serializable {

	private static final long serialVersionUID = 1L;

	public String name;
	public ArrayList photos = new ArrayList();

	public Album(String name) {
		this.name = name;
		photos.add("");
	}

	/** The device's albums, newest photos first; at least the camera's album. */
	public static ArrayList loadAll(Context context) {
		LinkedHashMap albums = new LinkedHashMap();
		albums.put(context.getString(R.string.album_camera), new Album(context.getString(R.string.album_camera)));
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		while (cursor != null && cursor.moveToNext()) {
			String name = cursor.getString(1);
			if (!albums.containsKey(name)) {
				albums.put(name, new Album(name));
			}
			((Album) albums.get(name)).photos.add(cursor.getString(0));
		}
		if (cursor != null) {
			cursor.close();
		}
		return new ArrayList(albums.values());
	}
}
