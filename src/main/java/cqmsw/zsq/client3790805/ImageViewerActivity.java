/*
 * Resolves the image address from the intent and builds a toolbar and a two-entry menu grid. It
 * then loads the address into a zoomable WebView whose clients and touch listeners are all
 * attached before loading starts. Each listener and client is given the activity. The toolbar is a
 * public field, and currentImage is read through a static getter that takes the activity.
 */
package cqmsw.zsq.client3790805;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ImageViewerCloseListener;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerMenuAdapter;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebClient;
import unnamed.ProgressChromeClient;
import unnamed.ToolbarClickListener;
import unnamed.AutoHideToolbar;
import unnamed.UrlBuilder;

/**
 * The picture of the "SourceID" extra full screen, zoomable, with a menu: home and save.
 */
public class ImageViewerActivity extends Activity {
	public AutoHideToolbar toolbar;
	private String currentImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, because Android throws once the
		// content is set; it turns on the window's progress bar.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.image_viewer);
		currentImage = getIntent().getStringExtra("SourceID");
		// Addresses starting with "/" are relative to the site, so the base URL from UrlBuilder
		// for an empty host is put in front: "/a.jpg" becomes that base plus "/a.jpg". A missing
		// extra stays null and is passed on as is.
		if (currentImage != null && currentImage.startsWith("/")) {
			currentImage = UrlBuilder.getBaseUrl(this, "") + currentImage;
		}
		toolbar = new AutoHideToolbar(findViewById(R.id.image_toolbar));
		ArrayList items = new ArrayList();
		ActionItem home = new ActionItem();
		// Menu entries are told apart only by their type code, and the grid shows them in the
		// order they are added here.
		home.type = 100;
		items.add(home);
		ActionItem save = new ActionItem();
		save.type = 105;
		items.add(save);
		GridView menu = (GridView) findViewById(R.id.image_menu);
		menu.setAdapter(new ImageViewerMenuAdapter(this, this, items));
		menu.setOnTouchListener(new ImageViewerTouchListener(this));
		findViewById(R.id.image_menu_toggle).setOnClickListener(new ToolbarClickListener(this));
		findViewById(R.id.image_close).setOnClickListener(new ImageViewerCloseListener(this));
		WebView webView = (WebView) findViewById(R.id.image_webview);
		// Built-in zoom controls allow pinch zoom, and the wide view port lets the page be laid
		// out wider than the screen.
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.setWebViewClient(new ImageViewerWebClient(this));
		webView.setWebChromeClient(new ProgressChromeClient(this));
		webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		// Loading comes last, so the clients and touch listener set above see the first page
		// events.
		webView.loadUrl(currentImage);
	}

	public static String getCurrentImage(ImageViewerActivity a) {
		return a.currentImage;
	}
}
