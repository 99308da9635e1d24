package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cqmsw.zsq.client3790805.ImageViewerActivity;

public final class ProgressChromeClient extends WebChromeClient {
    private ImageViewerActivity activity;

    public ProgressChromeClient(ImageViewerActivity paramImageViewerActivity) {
        this.activity = paramImageViewerActivity;
    }

    public final void onProgressChanged(WebView paramWebView, int paramInt) {
        this.activity.setProgress(paramInt * 100);
    }
}
