/*
 * WebViewClient for the main activity's WebView. When a page finishes it unblocks images, shows
 * the main panels, clears the loading state and syncs cookies. Every SSL error cancels the load.
 * For each URL, AddressService.resolve classifies it: an ACTION is routed to the menu item with
 * that index, an ACTIONGROUP is routed through its group, an external URL is left for the WebView
 * to load, and any other URL is kept from the WebView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.main;

/**
 * 程序主窗体WebViewClient子类，抽象出该类以减小程序内存需求
 *  
 *
 */
public final class MainWebViewClient extends WebViewClient {
    /**
     * 主窗体
     */
    private main activity;
    
    /**
     * 主窗体
     * @param _activity 	主窗体
     */
    public MainWebViewClient(main _activity) {
        activity = _activity;
    }
    
	/**
	 * {@inheritDoc}
	 * @see android.webkit.WebViewClient#onPageStarted(android.webkit.WebView, java.lang.String,
	 * android.graphics.Bitmap)
	 */
    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        AddressService.logDebug("ZhuiDebug", "onPageStarted:"+url);
    }

    /**
     * Cancels the load on every certificate error, so pages with an invalid certificate never
     * show.
     */
    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler,
    		SslError error) {
    	//证书错误时取消加载
    	handler.cancel();
    }
    
	/**
	 * {@inheritDoc}
	 * @see android.webkit.WebViewClient#onPageFinished(android.webkit.WebView, java.lang.String)
	 */
    @Override
    public final void onPageFinished(WebView view, String url) {
        AddressService.logDebug("ZhuiDebug", "onPageFinished");
        super.onPageFinished(view, url);
        
        // Turns network image loading back on once the page is complete.
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);

        // Reveals the WebView and the main body and navbar, and hides the not-loaded and loading
        // views.
        view.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.panel_notload).setVisibility(View.GONE);
        activity.findViewById(R.id.loading_view).setVisibility(View.GONE);
        activity.findViewById(R.id.panel_main_body).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.navbar_layout).setVisibility(View.VISIBLE);
        
        // Sets the global page-ready flag, then clears the activity's loading state.
        main.setPageReady(true);
        
        main.setLoading(activity, false);

		//立即同步cookie
		CookieSyncManager.getInstance().sync();
    }
    
	/**
	 * {@inheritDoc}
	 * @see android.webkit.WebViewClient#shouldOverrideUrlLoading(android.webkit.WebView,
	 * java.lang.String)
	 */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        AddressService.logDebug("ZhuiDebug", "shouldOverrideUrlLoading:"+url);
		final UrlAction action = AddressService.resolve(activity, url);
		
		if(action.type == UrlActionType.ACTION) {
            // action.value is parsed as a menu item index and must be numeric. An index past the
            // end routes nothing, but true is still returned, so the WebView does not load the
            // URL.
            if(main.getMenu(activity).items.size() > Integer.parseInt(action.value)) {
	           final ActionItem item = (ActionItem) main.getMenu(activity).items.get(
				Integer.parseInt(action.value));
	           ActionRouter.route(activity, item, null);
            }
		} else if(action.type == UrlActionType.ACTIONGROUP) {
 		
		boolean hasLaunched = false;
		final int actionGroupId = Integer.parseInt(action.value);
		
            // Uses a loaded menu. The loop has no break, so every group whose id matches is
            // handled.
            for(int n = 0; n < main.getMenu(activity).groups.size(); ++n) {
		
		    if(((MenuGroup) main.getMenu(activity).groups.get(n)).id == actionGroupId) {
		
		    	// A group with more than one item routes its first item with popup args for the
		    	// whole group; with exactly one it routes that item alone; with none nothing is
		    	// routed, yet the group still counts as launched.
		    	if(((MenuGroup) main.getMenu(activity).groups.get(n)).items.size() > 1) {
		    		final ChildPopupArgs childArgs = new ChildPopupArgs(
				    true, (MenuGroup) main.getMenu(activity).groups.get(n),
				    null);
		    		
                    ActionRouter.route(activity, 
                    (ActionItem) ((MenuGroup) main.getMenu(activity).groups.get(n)).items.get(0),
                    childArgs);
                    hasLaunched = true;
                    
		    	} else {
		    		if(((MenuGroup) main.getMenu(activity).groups.get(n)).items.size() == 1) {
                        ActionRouter.route(activity, 
                        (ActionItem) ((MenuGroup) main.getMenu(activity).groups.get(n)).items.get(0),
		    	         null);
		    		}
		    		hasLaunched = true;
		    	}
		    
		    }
		
		}
		
            // If no group id matched, the URL "actionitems:" plus the id, such as
            // "actionitems:12", is passed to resolve, and its result is not used.
            if(!hasLaunched) {
		    	AddressService.resolve(activity,
			"actionitems:" + actionGroupId);
            }
		
		} else if(action.isExternal) {
			// Returning false lets the WebView load external URLs itself.
			super.shouldOverrideUrlLoading(view, url);
			return false;
		}

		// true means the WebView does not load the URL; the app has handled it or dropped it.
		return true;
    }
}
