/*
 * Loads a splash icon off the UI thread from the URL passed to execute, reusing a private file
 * cache keyed by a hash of that URL. On success, onPostExecute shows the bitmap, attaches
 * IconClickListener when the splash click mode is 0 and flags the icon as loaded; in every case it
 * counts down the shared latch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cqmsw.zsq.client3790805.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {

	private Context context;
	private ImageView imageView;
	final main owner;
	/**
	 * Items handed on to IconClickListener, which routes only the first of them.
	 */
	ArrayList items;

	@Override
	protected final Object doInBackground(Object aobj[]) {
		String as[] = (String[]) aobj;
		return loadIconBitmap(as);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			if (main.getConfig(owner).splash.clickMode == 0)
				imageView.setOnClickListener(new IconClickListener(this));
			main.setIconLoaded(owner, true);
		}
		// Counted down even when loading failed, so whatever waits on the latch is released either
		// way.
		main.getLatch().countDown();
	}

	public IconLoadTask(main activity, Context context,
			ImageView imageview, ArrayList arraylist) {
		super();
		owner = activity;
		this.context = context;
		imageView = imageview;
		items = arraylist;
	}

	// Loads the icon from the file cache, or downloads, scales and caches it
	private Bitmap loadIconBitmap(String... astring) {
		Bitmap bitmap = null;
		try {
			String url = astring[0];
			// The same URL always gives the same file name, so a file written earlier is decoded
			// instead of downloading again.
			String cacheName = "ZHUI_ICONCACHE_" + DisplayUtil.hashKey(url) + ".png";
			if (owner.getFileStreamPath(cacheName).exists())
				bitmap = BitmapFactory.decodeFile(owner.getFileStreamPath(cacheName)
						.getAbsolutePath());
			else {
				Bitmap downloaded = HttpClient.downloadBitmap(context, url);
				int height = downloaded.getHeight();
				int width = downloaded.getWidth();
				// Width is 60% of the display width in integer maths; on a 720-pixel display,
				// 60*720/100 = 432.
				int targetWidth = 60
						* owner.getWindowManager().getDefaultDisplay()
								.getWidth() / 100;
				// Height keeps the aspect ratio; a 200x100 download becomes 432x216.
				bitmap = Bitmap.createScaledBitmap(downloaded, targetWidth, targetWidth * height / width, true);
				downloaded.recycle();
				FileOutputStream fileoutputstream = owner.openFileOutput(cacheName, Context.MODE_PRIVATE);
				bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 90,
						fileoutputstream);
				fileoutputstream.close();
			}
		} catch (Exception exception) {
			// On failure the method returns null, or the scaled bitmap if it was built before the
			// exception.
			exception.printStackTrace();
		}
		return bitmap;
	}
}
