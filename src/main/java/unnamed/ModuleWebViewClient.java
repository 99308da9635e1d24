/*
 * Controls how a module page's WebView loads content. Page start and finish are logged, and
 * certificate errors cancel the load. A finished page turns image loading on, becomes visible,
 * clears the page view's loading flag and syncs cookies. Link handling sends mailto, geo and tel
 * URLs to the system and lets the WebView load URLs that AddressService resolves as external. It
 * resolves action-group links again as an actionitems id and keeps the WebView from loading any
 * other URL.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cqmsw.zsq.client3790805.view.ModulePageView;

public final class ModuleWebViewClient extends WebViewClient
{
    /**
     * The methods' WebView parameters are also named view, so the page view is reached as
     * this.view.
     */
    private ModulePageView view;
    
    public ModuleWebViewClient(ModulePageView view)
    {
        this.view = view;
    }
    
    public final void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        AddressService.logDebug("ZhuiDebug", "onPageStarted:" + url);
    }
    
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
        // pages with an invalid certificate are not loaded
        handler.cancel();
    }
    
    @Override
    public final void onPageFinished(WebView view, String url)
    {
        AddressService.logDebug("ZhuiDebug", "onPageFinished");
        super.onPageFinished(view, url);
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        
        view.setVisibility(View.VISIBLE);
        ModulePageView.setLoading(this.view, false);
        //sync cookies
        CookieSyncManager.getInstance().sync();
    }
    
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // these schemes are handed to the system
        if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:"))
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            ModulePageView.getContext(this.view).startActivity(intent);
            return true;
        }
        else
        {
            UrlAction action = AddressService.resolve(ModulePageView.getContext(this.view), url);
            if (action.isExternal)
            {
                super.shouldOverrideUrlLoading(view, url);
                // Returning false lets the WebView load the URL itself.
                return false;
            }
            else if (action.type == UrlActionType.ACTIONGROUP)
            {
                // The group value must be an integer or parseInt throws; a value of 12 resolves
                // "actionitems:12", and the result of that call is discarded.
                int actionId = Integer.parseInt(action.value);
                AddressService.resolve(ModulePageView.getContext(this.view), "actionitems:" + actionId);
            }
            // Returning true tells the WebView not to load the URL, so internal links never
            // navigate the page.
            return true;
        }
    }
}
