/*
 * AsyncTask that loads the cover image for HtmlModeActivity. The background step returns a cached
 * PNG from app-private storage when one exists; otherwise it downloads the image, scales it and
 * caches it. On the UI thread a loaded bitmap is shown, made clickable when the advert display
 * type is 0, and the activity is flagged as advert-ready.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cqmsw.zsq.client3790805.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class CoverImageLoader extends AsyncTask<String, Integer, Bitmap> {
    final HtmlModeActivity activity;
    private Context context;
    private ImageView imageView;
    /**
     * These are the action items for the cover; CoverClickListener uses only the first one.
     */
    ArrayList items;

    public CoverImageLoader(HtmlModeActivity activity, Context context,
                            ImageView imageView, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.imageView = imageView;
        this.items = items;
    }

    // Loads the image from the local cache, or downloads, scales to 60% of the screen width and caches it
    private Bitmap decodeCover(String... urls) {
        Bitmap bitmap = null;
        try {
            String url = urls[0];
            // The cache file name is derived from the URL through DisplayUtil.hashKey. An existing
            // file is decoded and returned with no download.
            String cacheName = "ZHUI_ICONCACHE_" + DisplayUtil.hashKey(url) + ".png";
            if (this.activity.getFileStreamPath(cacheName).exists()) {
                bitmap = BitmapFactory.decodeFile(
                        this.activity.getFileStreamPath(cacheName).getAbsolutePath());
                return bitmap;
            }
            Bitmap downloaded = HttpClient.downloadBitmap(this.context, url);
            int height = downloaded.getHeight();
            int width = downloaded.getWidth();
            // The width is 60% of the display width and the height keeps the aspect ratio, using
            // integer arithmetic. For example, a 1080-pixel display gives 648, so a 400x300
            // download becomes 648x486 (648*300/400).
            int targetWidth = 60 * this.activity.getWindowManager().getDefaultDisplay().getWidth() / 100;
            bitmap = Bitmap.createScaledBitmap(downloaded, targetWidth, targetWidth * height / width, true);
            // Only the scaled copy is kept, so the full-size download is freed right away.
            downloaded.recycle();
            FileOutputStream out = this.activity.openFileOutput(cacheName, Context.MODE_PRIVATE);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    protected final Bitmap doInBackground(String[] urls) {
        return decodeCover(urls);
    }

    protected final void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
            if (this.activity.advConfig.displayType == 0) {
                this.imageView.setOnClickListener(new CoverClickListener(this));
            }
            HtmlModeActivity.setAdvReady(this.activity, true);
        }
        // The latch is counted down even when the bitmap is null, so whatever waits on it is
        // released after a failed load too.
        HtmlModeActivity.getPopupLatch().countDown();
    }
}
