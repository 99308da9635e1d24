/*
 * Shows one shop's detail from the around_detail layout: a WebView with custom client, chrome
 * client and download listener, plus a phone row that dials when tapped. Filling in the texts and
 * image is left to a WeShopAroundDetailUpdater posted to the main handler, so it runs only after
 * the constructor returns. That updater and the listeners get this view and reach its views
 * through the static getters.
 */
package cqmsw.zsq.client3790805.view;

import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import unnamed.ShopItem;
import unnamed.WeShopAroundDetailChromeClient;
import unnamed.WeShopAroundDetailDownloadListener;
import unnamed.WeShopAroundDetailUpdater;
import unnamed.WeShopAroundDetailWebViewClient;
import unnamed.WeShopAroundDialClick;

/**
 * One shop's detail: head, hours, distance, address, phone (tap to dial) and its web page.
 */
public class WeShopAroundDetailView extends LinearLayout {
	private BaseActivity activity;
	private ShopItem shop;
	/**
	 * Bound to the constructing thread's looper.
	 */
	private Handler mainHandler = new Handler();
	private WebView webView;

	public WeShopAroundDetailView(BaseActivity activity, ShopItem shop) {
		super(activity);
		this.activity = activity;
		this.shop = shop;
		setOrientation(VERTICAL);
		View.inflate(activity, R.layout.around_detail, this);
		webView = (WebView) findViewById(R.id.around_detail_web);
		webView.setWebViewClient(new WeShopAroundDetailWebViewClient(this));
		// The custom chrome client is given a plain WebChromeClient along with this view.
		webView.setWebChromeClient(new WeShopAroundDetailChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new WeShopAroundDetailDownloadListener(this));
		findViewById(R.id.around_detail_phone).setOnClickListener(new WeShopAroundDialClick(this, shop));
		// Posting defers the update until the current message, including this constructor, has
		// finished.
		mainHandler.post(new WeShopAroundDetailUpdater(this));
	}

	public static BaseActivity getActivity(WeShopAroundDetailView v) {
		return v.activity;
	}

	public static ShopItem getShop(WeShopAroundDetailView v) {
		return v.shop;
	}

	public static Handler getMainHandler(WeShopAroundDetailView v) {
		return v.mainHandler;
	}

	public static WebView getWebView(WeShopAroundDetailView v) {
		return v.webView;
	}

	public static ImageView getImageView(WeShopAroundDetailView v) {
		// Each getter searches the view tree on every call instead of caching.
		return (ImageView) v.findViewById(R.id.around_detail_image);
	}

	public static TextView getNameView(WeShopAroundDetailView v) {
		return (TextView) v.findViewById(R.id.around_detail_name);
	}

	public static TextView getHoursView(WeShopAroundDetailView v) {
		return (TextView) v.findViewById(R.id.around_detail_hours);
	}

	public static TextView getDistanceView(WeShopAroundDetailView v) {
		return (TextView) v.findViewById(R.id.around_detail_distance);
	}

	public static TextView getAddressView(WeShopAroundDetailView v) {
		return (TextView) v.findViewById(R.id.around_detail_address);
	}

	public static TextView getPhoneView(WeShopAroundDetailView v) {
		// The same view that got the dial click listener in the constructor.
		return (TextView) v.findViewById(R.id.around_detail_phone);
	}

	public static TextView getExtraView(WeShopAroundDetailView v) {
		return (TextView) v.findViewById(R.id.around_detail_extra);
	}

	public static TextView getDiscountView(WeShopAroundDetailView v) {
		return (TextView) v.findViewById(R.id.around_detail_discount);
	}
}
