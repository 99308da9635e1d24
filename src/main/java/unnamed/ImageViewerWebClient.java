/*
 * Shows a long toast made of the error-data message and the WebView's error description whenever a
 * page fails to load; page completion falls through to the default handling.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cqmsw.zsq.client3790805.ImageViewerActivity;
import cqmsw.zsq.client3790805.R;

public final class ImageViewerWebClient extends WebViewClient
{
    private ImageViewerActivity activity;
    
    public ImageViewerWebClient(ImageViewerActivity a)
    {
        super();
        activity = a;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        Toast.makeText(activity, activity.getString(R.string.errorData) + ": " + description, Toast.LENGTH_LONG).show();
    }
    
    @Override
    public final void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
    }
}
