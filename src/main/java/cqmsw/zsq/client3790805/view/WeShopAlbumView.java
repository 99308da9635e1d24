/*
 * Picks up to 9 photos from one album in a grid and keeps the picked ones in a static list shared
 * by every instance. openPicker resets that list from the intent's SelectedPics, appends a type 0
 * end marker, and shows the CoverInfo album or the first one. showAlbum derives a ticked flag for
 * each photo id from the shared list and sets both grids' adapters. A camera result with request
 * code 50001 inserts the new picture into the device's photos and picks it if there is room. The
 * done button returns the list without its marker and finishes the activity.
 */
package cqmsw.zsq.client3790805.view;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import unnamed.ActivityResultListener;
import unnamed.Album;
import unnamed.AlbumOwner;
import unnamed.AlbumPhoto;
import unnamed.WeShopAlbumAdapter;
import unnamed.WeShopAlbumOpenListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo picker's album page: the album's photos to tick (the first cell takes a picture), and
 * the picked photos, up to 9, which a tap removes.
 */
public class WeShopAlbumView extends LinearLayout {
	/** The picked photos of the open picker, ended by a type 0 entry. */
	private static ArrayList photos = new ArrayList();

	private BaseActivity activity;
	private List albums;
	private Album album;
	/**
	 * selected holds one Boolean per id in selectedIds, in the same order, and every insert into
	 * the album must keep the two lists aligned.
	 */
	private Selection selection = new Selection();
	/**
	 * Set through setCameraPath before the camera is started; the result handler acts only while
	 * it is non-null and then clears it.
	 */
	private String cameraPath;
	private int count;
	private AlbumOwner selectedAdapter;
	private WeShopAlbumAdapter photoAdapter;
	private TextView countView;
	private View shakeView;
	/**
	 * Moves the picked strip 10 px right in 50 ms, then plays 5 more times alternating direction:
	 * 6 runs, about 300 ms, ending back at 0.
	 */
	private Animation shakeAnimation;

	public static class Selection {
		/**
		 * Shares the album's own photos list rather than holding a copy.
		 */
		public List selectedIds;
		public ArrayList selected = new ArrayList();
	}

	public WeShopAlbumView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		View.inflate(activity, R.layout.album_page, this);
		countView = (TextView) findViewById(R.id.album_count);
		shakeView = findViewById(R.id.album_picked);
		shakeAnimation = new TranslateAnimation(0, 10, 0, 0);
		shakeAnimation.setDuration(50);
		shakeAnimation.setRepeatCount(5);
		shakeAnimation.setRepeatMode(Animation.REVERSE);
		findViewById(R.id.album_open).setOnClickListener(new WeShopAlbumOpenListener(this));
		findViewById(R.id.album_done).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Drops the trailing marker and copies, since subList is only a view. Example: 3
				// picked plus the marker gives size 4, so entries 0 to 2 are returned.
				ArrayList picked = new ArrayList(photos.subList(0, photos.size() - 1));
				WeShopAlbumView.this.activity.setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("SelectedPics", picked));
				WeShopAlbumView.this.activity.finish();
			}
		});
		activity.addActivityResultListener(new ActivityResultListener() {
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// Other request codes are ignored; the path is cleared even when the camera was
				// cancelled, so a stale path is never added later.
				if (requestCode == 50001 && cameraPath != null) {
					if (resultCode == Activity.RESULT_OK) {
						addCameraPhoto();
					}
					cameraPath = null;
				}
			}
		});
	}

	/** The picker's first page (action 200007): the "CoverInfo" album, or the first, with the "SelectedPics". */
	public static View openPicker(BaseActivity activity, Intent intent) {
		// A new list replaces the old one, so picks from an earlier picker session do not carry
		// over.
		photos = new ArrayList();
		ArrayList selected = intent.getParcelableArrayListExtra("SelectedPics");
		if (selected != null) {
			photos.addAll(selected);
		}
		// The type 0 end marker: isPicked skips it, and inserts go before it.
		photos.add(new AlbumPhoto(0, ""));
		ArrayList albums = Album.loadAll(activity);
		Album cover = (Album) intent.getSerializableExtra("CoverInfo");
		WeShopAlbumView view = new WeShopAlbumView(activity);
		// With no CoverInfo and no albums on the device, albums.get(0) throws
		// IndexOutOfBoundsException.
		view.showAlbum(activity, cover != null ? cover : (Album) albums.get(0), albums);
		return view;
	}

	public void showAlbum(BaseActivity activity, Album album, List albums) {
		this.album = album;
		this.albums = albums;
		selection.selectedIds = album.photos;
		selection.selected.clear();
		// Example: album ids [a, b, c] with b among the picked photos gives flags [false, true,
		// false].
		for (int i = 0; i < album.photos.size(); i++) {
			selection.selected.add(Boolean.valueOf(isPicked((String) album.photos.get(i))));
		}
		selectedAdapter = new AlbumOwner(this, album);
		GridView grid = (GridView) findViewById(R.id.album_grid);
		grid.setAdapter(selectedAdapter);
		grid.setOnItemClickListener(selectedAdapter);
		photoAdapter = new WeShopAlbumAdapter(this);
		((GridView) findViewById(R.id.album_picked)).setAdapter(photoAdapter);
		// Must follow the adapter setup, since showCount reads photoAdapter's count.
		showCount(this);
		activity.setHeaderTitle(album.name, null);
	}

	private static boolean isPicked(String id) {
		for (int i = 0; i < photos.size(); i++) {
			// Only type 1 entries are real picks, so the marker never matches an id.
			if (((AlbumPhoto) photos.get(i)).type == 1 && ((AlbumPhoto) photos.get(i)).id.equals(id)) {
				return true;
			}
		}
		return false;
	}

	/** Adds the picture the camera wrote to cameraPath to the device's photos and to the picked ones. */
	private void addCameraPhoto() {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATA, cameraPath);
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		// Registers the camera's file in the external image store; a null Uri means the insert
		// failed and nothing is picked.
		Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		if (uri == null) {
			return;
		}
		String id = uri.getLastPathSegment();
		// Inserts at index 1, after the grid's first cell, and the Boolean below goes to the same
		// index so the two lists stay aligned.
		album.photos.add(1, id);
		// The size includes the marker, so size < 10 means fewer than 9 picks. Example: 8 picks
		// plus the marker is 9, so the photo is ticked and becomes the ninth; at 9 picks the size
		// is 10 and it is added unticked.
		selection.selected.add(1, Boolean.valueOf(photos.size() < 10));
		if (photos.size() < 10) {
			// Goes just before the end marker so the marker stays last.
			photos.add(photos.size() - 1, new AlbumPhoto(1, id));
		}
		selectedAdapter.notifyDataSetChanged();
		photoAdapter.notifyDataSetChanged();
		showCount(this);
	}

	public static void showCount(WeShopAlbumView v) {
		// Shows whatever count photoAdapter reports, over the fixed maximum of 9.
		setCount(v, v.photoAdapter.getCount());
		v.countView.setText(v.count + "/9");
	}

	public static BaseActivity getActivity(WeShopAlbumView v) {
		return v.activity;
	}

	public static List getAlbums(WeShopAlbumView v) {
		return v.albums;
	}

	public static ArrayList getPhotos(WeShopAlbumView v) {
		// Ignores v and returns the static list shared by all instances.
		return photos;
	}

	public static String getCameraPath(WeShopAlbumView v) {
		return v.cameraPath;
	}

	public static void setCameraPath(WeShopAlbumView v, String path) {
		v.cameraPath = path;
	}

	public static View getShakeView(WeShopAlbumView v) {
		return v.shakeView;
	}

	public static Animation getShakeAnimation(WeShopAlbumView v) {
		return v.shakeAnimation;
	}

	public static Selection getSelection(WeShopAlbumView v) {
		return v.selection;
	}

	public static BaseAdapter getSelectedAdapter(WeShopAlbumView v) {
		return v.selectedAdapter;
	}

	public static BaseAdapter getPhotoAdapter(WeShopAlbumView v) {
		return v.photoAdapter;
	}

	public static void setCount(WeShopAlbumView v, int count) {
		v.count = count;
	}

	public static TextView getCountView(WeShopAlbumView v) {
		return v.countView;
	}
}
