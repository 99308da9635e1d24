/*
 * Shows one item's detail page. The constructor inflates the layout and caches every sub-view, and
 * bindData stores the request, the result and the share action and installs gallery listeners on
 * the activity. setUI then hands the content to a CommodityDetailUpdater posted on the handler.
 * Reloads go through refreshPage, which shows the progress dialog and runs DetailLoadTask on a new
 * thread. Helpers read and write the page state, actions, picture URLs and gallery through the
 * static accessors, and bindData must run before refreshPage or showFailure because both use the
 * dialog it creates.
 */
package cqmsw.zsq.client3790805.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import unnamed.ActionItem;
import unnamed.ChoiceDialogListener;
import unnamed.CommodityDetailUpdater;
import unnamed.DetailData;
import unnamed.DetailGalleryLoadListener;
import unnamed.DetailGalleryRefreshListener;
import unnamed.DetailLoadTask;
import unnamed.ItemDetailResult;
import unnamed.JsonStatusParser;
import unnamed.PageRequest;
import unnamed.UrlBuilder;

/**
 * An item's detail page: pictures, texts, prices, the buy and second buttons, the link and mark
 * blocks, the gallery and sharing. It reloads itself through its DetailLoadTask.
 */
public class CommodityDetailPageView extends FrameLayout {

	private BaseActivity activity;
	/**
	 * Bound to the thread that builds the page. setUI posts through it so view updates run there
	 * even when setUI is called from a loading thread.
	 */
	private final Handler handler = new Handler();
	private ProgressDialog progressDialog;
	/**
	 * One runnable instance serves every refresh; each refreshPage call starts it on a new Thread.
	 */
	private final Runnable loadTask = new DetailLoadTask(this);
	private PageRequest pageInfo;
	private ItemDetailResult pageResult;
	/**
	 * Cleared by setUI and showFailure; otherwise written only through setLoading.
	 */
	private boolean loading;
	/**
	 * The helpers fill these through the setters, except shareAction, which bindData sets to the
	 * item that opened the page.
	 */
	private ActionItem productAction, linkAction, moreAction, markAction, shareAction;
	private String[] pictureUrls;
	private ArrayList gallery;
	private View loadingView, buyButton, moreButton, linkLayout, markLayout, markClickArea, galleryLayout;
	private ImageView mainImage, markImage, markIcon, shareButton;
	private TextView titleText, subtitleText, summaryText, originalPriceText, priceText, promotionText,
			remarkText, buyButtonText, moreButtonText, linkTitleText, linkIntroText, linkLabelText, markText;
	private AdapterView galleryView;

	public CommodityDetailPageView(Context context) {
		super(context);
		// Inflates into this frame first, so the findViewById lookups below find the layout's
		// views; an id absent from the layout would leave its field null.
		inflate(context, R.layout.shop_detail_page, this);
		loadingView = findViewById(R.id.shop_detail_loading);
		mainImage = (ImageView) findViewById(R.id.shop_detail_image);
		titleText = (TextView) findViewById(R.id.shop_detail_title);
		subtitleText = (TextView) findViewById(R.id.shop_detail_subtitle);
		priceText = (TextView) findViewById(R.id.shop_detail_price);
		originalPriceText = (TextView) findViewById(R.id.shop_detail_original_price);
		promotionText = (TextView) findViewById(R.id.shop_detail_promotion);
		summaryText = (TextView) findViewById(R.id.shop_detail_summary);
		remarkText = (TextView) findViewById(R.id.shop_detail_remark);
		buyButton = findViewById(R.id.shop_detail_buy);
		buyButtonText = (TextView) findViewById(R.id.shop_detail_buy_text);
		moreButton = findViewById(R.id.shop_detail_more);
		moreButtonText = (TextView) findViewById(R.id.shop_detail_more_text);
		linkLayout = findViewById(R.id.shop_detail_link);
		linkTitleText = (TextView) findViewById(R.id.shop_detail_link_title);
		linkIntroText = (TextView) findViewById(R.id.shop_detail_link_intro);
		linkLabelText = (TextView) findViewById(R.id.shop_detail_link_label);
		markLayout = findViewById(R.id.shop_detail_mark);
		markImage = (ImageView) findViewById(R.id.shop_detail_mark_image);
		markClickArea = findViewById(R.id.shop_detail_mark_area);
		markIcon = (ImageView) findViewById(R.id.shop_detail_mark_icon);
		markText = (TextView) findViewById(R.id.shop_detail_mark_text);
		shareButton = (ImageView) findViewById(R.id.shop_detail_share);
		galleryLayout = findViewById(R.id.shop_detail_gallery_layout);
		galleryView = (AdapterView) findViewById(R.id.shop_detail_gallery);
	}

	public void bindData(BaseActivity act, ActionItem item, ItemDetailResult result) {
		activity = act;
		shareAction = item;
		// The reload request pairs the detail path, ending in UrlBuilder.extension, with the
		// item's actionParam and type.
		pageInfo = new PageRequest("/weshop/item/WsItemDetails." + UrlBuilder.extension, item.actionParam, item.type);
		pageResult = result;
		// Created here rather than in the constructor because it needs the activity; refreshPage
		// and showFailure both rely on it existing.
		progressDialog = new ProgressDialog(act);
		progressDialog.setMessage(act.getString(R.string.loading_string));
		// Replaces the activity's load and refresh listeners with ones tied to this page.
		act.loadListener = new DetailGalleryLoadListener(this);
		act.refreshListener = new DetailGalleryRefreshListener(this);
		// The first result is drawn through the same setUI path that later reloads use.
		setUI(act, result.data.detailInfo);
	}

	/** Called with new content, from any thread: the page is filled on the UI thread. */
	public void setUI(BaseActivity act, DetailData data) {
		// The flag is cleared at once on the calling thread, while the drawing waits in the
		// handler's queue until that thread runs it.
		loading = false;
		handler.post(new CommodityDetailUpdater(this, data, act));
	}

	/** A failed load: the server's actions and a retry entry are offered in a list. */
	public void showFailure(BaseActivity act, JsonStatusParser status) {
		loading = false;
		// The progress dialog is dismissed before the choice list appears.
		progressDialog.dismiss();
		int count = status.actions.size();
		// One slot per server action, plus a retry slot unless hideRetry is set. Two actions with
		// hideRetry false give three entries: titles at 0 and 1 and retry at 2.
		CharSequence[] items = new CharSequence[status.hideRetry ? count : count + 1];
		for (int i = 0; i < count; i++) {
			items[i] = ((ActionItem) status.actions.get(i)).title;
		}
		if (!status.hideRetry) {
			items[count] = act.getString(R.string.retry_string);
		}
		// The listener receives the status and the same items array that is shown, so the index it
		// gets lines up with both.
		new AlertDialog.Builder(act).setTitle(status.message)
				.setItems(items, new ChoiceDialogListener(this, status, act, items)).show();
	}

	public static void refreshPage(CommodityDetailPageView v, BaseActivity act) {
		// The dialog is shown on the calling thread before the loading thread starts, so this call
		// belongs on the UI thread and after bindData.
		v.progressDialog.show();
		new Thread(v.loadTask).start();
	}

	/**
	 * These one-line accessors let the helper classes reach this page's private state. Each one
	 * returns or replaces its field directly.
	 */
	public static BaseActivity getActivity(CommodityDetailPageView v) { return v.activity; }
	public static Handler getHandler(CommodityDetailPageView v) { return v.handler; }
	public static ProgressDialog getProgressDialog(CommodityDetailPageView v) { return v.progressDialog; }
	public static Runnable getLoadTask(CommodityDetailPageView v) { return v.loadTask; }
	public static PageRequest getPageInfo(CommodityDetailPageView v) { return v.pageInfo; }
	public static ItemDetailResult getPageResult(CommodityDetailPageView v) { return v.pageResult; }
	public static void setPageResult(CommodityDetailPageView v, ItemDetailResult result) { v.pageResult = result; }
	public static boolean isLoading(CommodityDetailPageView v) { return v.loading; }
	public static void setLoading(CommodityDetailPageView v, boolean loading) { v.loading = loading; }
	public static View getLoadingState(CommodityDetailPageView v) { return v.loadingView; }
	public static ActionItem getProductAction(CommodityDetailPageView v) { return v.productAction; }
	public static void setProductAction(CommodityDetailPageView v, ActionItem action) { v.productAction = action; }
	public static ActionItem getLinkAction(CommodityDetailPageView v) { return v.linkAction; }
	public static void setLinkAction(CommodityDetailPageView v, ActionItem action) { v.linkAction = action; }
	public static ActionItem getMoreAction(CommodityDetailPageView v) { return v.moreAction; }
	public static void setMoreAction(CommodityDetailPageView v, ActionItem action) { v.moreAction = action; }
	public static ActionItem getMarkAction(CommodityDetailPageView v) { return v.markAction; }
	public static void setMarkAction(CommodityDetailPageView v, ActionItem action) { v.markAction = action; }
	public static ActionItem getShareAction(CommodityDetailPageView v) { return v.shareAction; }
	public static String[] getPictureUrls(CommodityDetailPageView v) { return v.pictureUrls; }
	public static void setPictureUrls(CommodityDetailPageView v, String[] urls) { v.pictureUrls = urls; }
	public static ArrayList getGallery(CommodityDetailPageView v) { return v.gallery; }
	public static void setGallery(CommodityDetailPageView v, ArrayList gallery) { v.gallery = gallery; }
	public static ImageView getMainImage(CommodityDetailPageView v) { return v.mainImage; }
	public static ImageView getMarkImage(CommodityDetailPageView v) { return v.markImage; }
	public static ImageView getMarkIcon(CommodityDetailPageView v) { return v.markIcon; }
	public static ImageView getShareButton(CommodityDetailPageView v) { return v.shareButton; }
	public static TextView getTitleText(CommodityDetailPageView v) { return v.titleText; }
	public static TextView getSubtitleText(CommodityDetailPageView v) { return v.subtitleText; }
	public static TextView getSummaryText(CommodityDetailPageView v) { return v.summaryText; }
	public static TextView getOriginalPriceText(CommodityDetailPageView v) { return v.originalPriceText; }
	public static TextView getPriceText(CommodityDetailPageView v) { return v.priceText; }
	public static TextView getPromotionText(CommodityDetailPageView v) { return v.promotionText; }
	public static TextView getRemarkText(CommodityDetailPageView v) { return v.remarkText; }
	public static TextView getBuyButtonText(CommodityDetailPageView v) { return v.buyButtonText; }
	public static TextView getMoreButtonText(CommodityDetailPageView v) { return v.moreButtonText; }
	public static TextView getLinkTitleText(CommodityDetailPageView v) { return v.linkTitleText; }
	public static TextView getLinkIntroText(CommodityDetailPageView v) { return v.linkIntroText; }
	public static TextView getLinkLabelText(CommodityDetailPageView v) { return v.linkLabelText; }
	public static TextView getMarkText(CommodityDetailPageView v) { return v.markText; }
	public static View getBuyButton(CommodityDetailPageView v) { return v.buyButton; }
	public static View getMoreButton(CommodityDetailPageView v) { return v.moreButton; }
	public static View getLinkLayout(CommodityDetailPageView v) { return v.linkLayout; }
	public static View getMarkLayout(CommodityDetailPageView v) { return v.markLayout; }
	public static View getMarkClickArea(CommodityDetailPageView v) { return v.markClickArea; }
	public static View getGalleryLayout(CommodityDetailPageView v) { return v.galleryLayout; }
	public static AdapterView getGalleryView(CommodityDetailPageView v) { return v.galleryView; }
}
