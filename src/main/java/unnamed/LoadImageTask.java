/*
 * Background task that downloads the bitmap at the stored URL and writes it as a full-quality PNG
 * in the activity's external pictures directory, named from DisplayUtil.hashKey of the URL. It
 * then reports the path, or the failure, in a long toast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import cqmsw.zsq.client3790805.ImageViewerActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves the shown picture in the device's pictures folder of the app and says where.
 */
final class LoadImageTask extends AsyncTask<Void, Void, File> {
	private ImageViewerActivity activity;
	private String url;

	LoadImageTask(ImageViewerActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	protected final File doInBackground(Void... params) {
		try {
			Bitmap bitmap = HttpClient.downloadBitmap(activity, url);
			File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), DisplayUtil.hashKey(url) + ".png");
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			return file;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected final void onPostExecute(File file) {
		Toast.makeText(activity, file == null ? activity.getString(R.string.image_save_failed)
				: activity.getString(R.string.image_saved) + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
	}
}
