/*
 * Posted by AdvPopupLoader to the activity's handler. It resets the current text and sets the
 * current URL to the configured start URL, then binds the toolbar views. With showToolbar on, the
 * menu, back, forward, refresh and home views get listeners; with it off, the refresh, home and
 * toolbar views are hidden. The web view is then configured with scripting, storage, chrome,
 * touch, download and page clients and a "zhuievent" script object, and loads the start URL.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cqmsw.zsq.client3790805.HtmlModeActivity;
import cqmsw.zsq.client3790805.JavascriptInterface;

final class WebViewInitTask implements Runnable {
    final AdvPopupLoader loader;

    WebViewInitTask(AdvPopupLoader popupLoader)
    {
    	loader = popupLoader;
    }

    public final void run()
    {
        loader.activity.currentText = "";
        loader.activity.currentUrl = loader.activity.pageConfig.startUrl ;
        HtmlModeActivity.setToolbar(loader.activity, (LinearLayout)loader.activity.findViewById(R.id.html_toolbar));
        HtmlModeActivity.setMenuButton(loader.activity, (ImageView)loader.activity.findViewById(R.id.html_menu));
        HtmlModeActivity.setBackButton(loader.activity, (ImageView)loader.activity.findViewById(R.id.html_back));
        HtmlModeActivity.setRefreshButton(loader.activity, (ImageView)loader.activity.findViewById(R.id.html_refresh));
        HtmlModeActivity.setForwardButton(loader.activity, (ImageView)loader.activity.findViewById(R.id.html_forward));
        HtmlModeActivity.setHomeButton(loader.activity, (ImageView)loader.activity.findViewById(R.id.html_home));
        HtmlModeActivity.setLoadingIcon(loader.activity, (ImageView)loader.activity.findViewById(R.id.html_loading));
        // The loading icon starts hidden.
        HtmlModeActivity.getLoadingIcon(loader.activity).setVisibility(View.GONE);
        if(loader.activity.pageConfig.showToolbar)
        {
            HtmlModeActivity.getMenuButton(loader.activity).setOnClickListener(new WebViewMenuListener(this));
            HtmlModeActivity.getBackButton(loader.activity).setOnClickListener(new HtmlBackClickListener(this));
            HtmlModeActivity.getForwardButton(loader.activity).setOnClickListener(new ForwardClickListener(this));
            HtmlModeActivity.getRefreshButton(loader.activity).setOnClickListener(new RefreshClickListener(this));
            // The refresh button gets both a touch and a click listener; Android calls the touch
            // listener first, and if it returns true the click never fires.
            HtmlModeActivity.getRefreshButton(loader.activity).setOnTouchListener(new BackTouchListener(this));
            // The home button gets only a touch listener here, no click listener.
            HtmlModeActivity.getHomeButton(loader.activity).setOnTouchListener(new ToolbarDragListener(this));
        } else
        {
            HtmlModeActivity.getRefreshButton(loader.activity).setVisibility(View.GONE);
            HtmlModeActivity.getHomeButton(loader.activity).setVisibility(View.GONE);
            HtmlModeActivity.getToolbar(loader.activity).setVisibility(View.GONE);
        }
        // Must be assigned before the settings calls below, which all go through this field.
        loader.activity.webView = (WebView)loader.activity.findViewById(R.id.html_webview);
        loader.activity.webView.getSettings().setJavaScriptEnabled(true);
        // Form data and passwords are not stored by the web view.
        loader.activity.webView.getSettings().setSaveFormData(false);
        loader.activity.webView.getSettings().setSavePassword(false);
        loader.activity.webView.getSettings().setSupportZoom(false);
		int i = WebView.SCROLLBARS_INSIDE_OVERLAY;
		loader.activity.webView.setScrollBarStyle(i);
        loader.activity.webView.requestFocus(130);
        loader.activity.webView.getSettings().setDatabaseEnabled(true);
        loader.activity.webView.getSettings().setDomStorageEnabled(true);
        // The chrome client wraps a default WebChromeClient.
        loader.activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
        loader.activity.webView.setOnTouchListener(new ControlsTouchListener(this));
        loader.activity.webView.setDownloadListener(new WebDownloadListener(this));
        loader.activity.webView.getSettings().setSupportMultipleWindows(false);
        loader.activity.webView.getSettings().setUseWideViewPort(true);
        loader.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        loader.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Page scripts see the JavascriptInterface object as the global "zhuievent".
        loader.activity.webView.addJavascriptInterface(new JavascriptInterface(loader.activity), "zhuievent");
        // Set before loadUrl so the first page load already goes through this client.
        loader.activity.webView.setWebViewClient(new WebClientListener(this));
        // Images from the network are not fetched while this is on; other content still loads.
        loader.activity.webView.getSettings().setBlockNetworkImage(true);
        // Loads the start URL that was placed in currentUrl at the top of run.
        loader.activity.webView.loadUrl(loader.activity.currentUrl);
        // Logged after loadUrl returns, which is not when the page has finished loading.
        AddressService.logDebug("ZhuiDebug", loader.activity.currentUrl);
    }
}
