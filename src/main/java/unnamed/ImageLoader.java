/*
 * Shows the placeholder at once, then fetches the bitmap in an AsyncTask and sets it on the UI
 * thread only if the view's tag still equals the URL. Because the view is tagged before the task
 * starts, a view reused for a newer URL ignores the older result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

/**
 * Loads a remote image into an ImageView in the background, showing the placeholder meanwhile;
 * flags 5 loads the thumbnail of the device photo whose id is given as url.
 */
public final class ImageLoader {

	public final void loadImage(Context context, String url, ImageView imageView, int width, int height,
			Object callback, int flags) {
		// Same as the full overload, but with no placeholder, so the view keeps its current image
		// until the new one arrives.
		loadImage(context, url, imageView, null, width, height, callback, flags);
	}

	public final void loadImage(final Context context, final String url, final ImageView imageView,
			Bitmap placeholder, int width, int height, Object callback, final int flags) {
		if (placeholder != null) {
			imageView.setImageBitmap(placeholder);
		}
		// An empty or null URL leaves only the placeholder, starts no task and leaves the tag
		// unchanged.
		if (url == null || url.length() == 0) {
			return;
		}
		imageView.setTag(url);
		new AsyncTask<String, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(String... urls) {
				try {
					if (flags == 5) {
						// With flags 5 the url must be a numeric photo id. A non-numeric value
						// fails in parseLong, is caught, and ends as null.
						return MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(),
								Long.parseLong(urls[0]), MediaStore.Images.Thumbnails.MINI_KIND, null);
					}
					return HttpClient.downloadBitmap(context, urls[0]);
				} catch (Exception e) {
					// Any failure yields null, which onPostExecute skips, so the view keeps
					// whatever it showed before.
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap != null && url.equals(imageView.getTag())) {
					imageView.setImageBitmap(bitmap);
				}
			}
		}.execute(url);
	}

}
