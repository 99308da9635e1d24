/*
 * Loads the splash ad bitmap off the main thread. It decodes a private PNG cache file keyed by a
 * hash of the URL, or else downloads, scales and caches the image. On the main thread a loaded
 * bitmap is shown in the given image view, gets a click handler for display type 0, and marks the
 * ad as loaded. The ad load latch is counted down whether or not a bitmap arrived, so the waiting
 * splash thread resumes on failure as well.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cqmsw.zsq.client3790805.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class AdImageLoadTask extends AsyncTask<String, Void, Bitmap> {
    final PhoneGap activity;
    ArrayList ads;
    private Context context;
    private ImageView imageView;

    public AdImageLoadTask(PhoneGap activity, Context context, ImageView imageView, ArrayList ads) {
        this.activity = activity;
        this.context = context;
        this.imageView = imageView;
        this.ads = ads;
    }

    @Override // android.os.AsyncTask
    protected final Bitmap doInBackground(String[] strArr) {
        String[] urls = strArr;
        Bitmap image = null;
        try {
            String imageUrl = urls[0];
            // The same URL always maps to the same file name, so a later run decodes the cached
            // copy instead of downloading again.
            String imageCacheName = "ZHUI_ICONCACHE_" + DisplayUtil.hashKey(imageUrl) + ".png";
            if (this.activity.getFileStreamPath(imageCacheName).exists()) {
                image = BitmapFactory.decodeFile(this.activity.getFileStreamPath(imageCacheName).getAbsolutePath());
            } else {
                Bitmap newimg = HttpClient.downloadBitmap(this.context, imageUrl);
                int srcheight = newimg.getHeight();
                int srcwidth = newimg.getWidth();
                // scale to 60% of the screen width, keeping the aspect ratio
                int sw = (this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60) / 100;
                // Height follows the source aspect ratio: on a 1080-wide screen sw is 648, and a
                // 400x200 source becomes 648x324.
                image = Bitmap.createScaledBitmap(newimg, sw, (srcheight * sw) / srcwidth, true);
                newimg.recycle();
                FileOutputStream writer = this.activity.openFileOutput(imageCacheName, Context.MODE_PRIVATE);
                image.compress(Bitmap.CompressFormat.PNG, 90, writer);
                writer.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image;
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(Bitmap bitmap) {
        Bitmap image = bitmap;
        if (image != null) {
            this.imageView.setImageBitmap(image);
            if (this.activity.adConfig.displayType == 0) {
                this.imageView.setOnClickListener(new AdClickListener(this));
            }
            PhoneGap.setAdLoaded(this.activity, true);
        }
        // Runs even when no bitmap was produced, so the splash thread waiting on this latch is
        // released on failure too.
        PhoneGap.getAdLoadLatch().countDown();
    }
}
