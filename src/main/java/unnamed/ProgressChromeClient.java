/*
 * Forwards WebView page-load progress to ImageViewerActivity's window progress indicator.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cqmsw.zsq.client3790805.ImageViewerActivity;

public final class ProgressChromeClient extends WebChromeClient {
    private ImageViewerActivity activity;

    public ProgressChromeClient(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public final void onProgressChanged(WebView view, int progress) {
        // This scales the 0-100 WebView value to the 0-10000 range that setProgress uses, so 50
        // becomes 5000.
        this.activity.setProgress(progress * 100);
    }
}
