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
    ArrayList items;

    public CoverImageLoader(HtmlModeActivity paramHtmlModeActivity, Context paramContext,
                            ImageView paramImageView, ArrayList paramArrayList) {
        this.activity = paramHtmlModeActivity;
        this.context = paramContext;
        this.imageView = paramImageView;
        this.items = paramArrayList;
    }

    // Loads the image from the local cache, or downloads, scales to 60% of the screen width and caches it
    private Bitmap decodeCover(String... paramVarArgs) {
        Bitmap localBitmap = null;
        try {
            String str1 = paramVarArgs[0];
            String str2 = "ZHUI_ICONCACHE_" + DisplayUtil.hashKey(str1) + ".png";
            if (this.activity.getFileStreamPath(str2).exists()) {
                localBitmap = BitmapFactory.decodeFile(
                        this.activity.getFileStreamPath(str2).getAbsolutePath());
                return localBitmap;
            }
            Bitmap localBitmap2 = HttpClient.downloadBitmap(this.context, str1);
            int i = localBitmap2.getHeight();
            int j = localBitmap2.getWidth();
            int k = 60 * this.activity.getWindowManager().getDefaultDisplay().getWidth() / 100;
            localBitmap = Bitmap.createScaledBitmap(localBitmap2, k, k * i / j, true);
            localBitmap2.recycle();
            FileOutputStream localFileOutputStream = this.activity.openFileOutput(str2, 0);
            localBitmap.compress(Bitmap.CompressFormat.PNG, 90, localFileOutputStream);
            localFileOutputStream.close();
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return localBitmap;
    }

    protected final Bitmap doInBackground(String[] paramArrayOfString) {
        return decodeCover(paramArrayOfString);
    }

    protected final void onPostExecute(Bitmap paramBitmap) {
        if (paramBitmap != null) {
            this.imageView.setImageBitmap(paramBitmap);
            if (this.activity.advConfig.displayType == 0) {
                this.imageView.setOnClickListener(new CoverClickListener(this));
            }
            HtmlModeActivity.setAdvReady(this.activity, true);
        }
        HtmlModeActivity.getPopupLatch().countDown();
    }
}
