/*
 * Downloads the bitmap at url in the background and, in onPostExecute, sets it as the view's
 * background.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/** Loads a module page's background picture into its native area. */
public final class UrlLoadTask extends AsyncTask<Void, Void, Bitmap> {
	private Context context;
	private View view;
	private String url;

	public UrlLoadTask(Context context, View view, String url) {
		this.context = context;
		this.view = view;
		this.url = url;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		// Any download failure yields null, and a null bitmap leaves the view's background
		// unchanged.
		try {
			return HttpClient.downloadBitmap(context, url);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null) {
			// Wrapped with the context's resources so the drawable is scaled for the display
			// density.
			view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
		}
	}
}
