/*
 * Shows a shop's product grid with a search bar and a category panel laid over it; bindData wires
 * the listeners and starts the first load on a worker thread. Loads, searches and further pages
 * run in task classes that receive this view and use the static accessors to reach its paging,
 * category and keyword fields. A footer click requests the next page while hasMore allows it. The
 * first tap on the search area widens the search box and brings up the keyboard after a short
 * delay. groupItems turns the flat item list into two-column rows.
 */
package cqmsw.zsq.client3790805.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Timer;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import unnamed.ActionItem;
import unnamed.CategoryPanelLayout;
import unnamed.DismissDialogListener;
import unnamed.DisplayUtil;
import unnamed.NewsItem;
import unnamed.OnViewTouchListener;
import unnamed.SearchBoxLayoutRunnable;
import unnamed.SearchBoxMotionListener;
import unnamed.SearchBoxTouchListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchItemsTask;
import unnamed.SearchTouchListener;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomeLayoutTask;
import unnamed.ShopHomeReloadTask;
import unnamed.ShopHomeResult;
import unnamed.ShopHomeRow;
import unnamed.ShopHomeTask;
import unnamed.SoftInputShowTask;
import unnamed.ToggleKeyboardTask;

/**
 * The shop home: a search box, the category panel and the two-column product grid, paged 20 items
 * at a time.
 */
public class WeShopShopHomeView extends RelativeLayout implements View.OnClickListener {

	/** The grid's list; hasMore tells whether a further page can be loaded. */
	public static class GridListView extends ListView {
		public boolean hasMore;
		/**
		 * Set by the outer view right after inflation; layoutChildren reads it, so it has to be
		 * set before the first layout.
		 */
		TextView footer;

		public GridListView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		protected void layoutChildren() {
			super.layoutChildren();
			// Rewritten on every layout pass, so a change to hasMore shows at the next layout.
			footer.setText(hasMore ? R.string.shop_more : R.string.shop_no_more);
		}
	}

	private BaseActivity activity;
	private ShopHomeResult.Shop shop;
	private final Handler handler = new Handler();
	private ProgressDialog progressDialog;
	private EditText searchInput;
	private View searchButton;
	private View categoryButton;
	private GridListView listView;
	private TextView footer;
	private CategoryPanelLayout categoryPanel;
	private ShopHomeAdapter adapter;
	private OnViewTouchListener touchListener;
	/**
	 * allItems holds the items loaded so far and is cleared by a new search; displayItems is
	 * replaced through setDisplayItems.
	 */
	private ArrayList allItems = new ArrayList();
	private ArrayList displayItems = new ArrayList();
	private long categoryId;
	private String categoryTag = "";
	private String keyword = "";
	/**
	 * Keywords of the current search, set by searchItems and reused by loadData; keyword is a
	 * separate field that only its setter changes.
	 */
	private String searchKeywords = "";
	/**
	 * Counts from 1; searchItems resets it to 1 and each footer load raises it by one.
	 */
	private int currentPage = 1;
	private int totalPages;
	private boolean rebuildAll;
	private boolean refreshing;
	private boolean searchActive;
	private boolean searchMode;

	public WeShopShopHomeView(Context context) {
		super(context);
		inflate(context, R.layout.shop_home, this);
		searchInput = (EditText) findViewById(R.id.shop_home_search);
		searchButton = findViewById(R.id.shop_home_search_button);
		categoryButton = findViewById(R.id.shop_home_category);
		listView = (GridListView) findViewById(R.id.shop_home_list);
		footer = new TextView(context);
		// The 48 dp footer doubles as the control for loading more.
		footer.setHeight(DisplayUtil.dipToPx(context, 48));
		footer.setGravity(android.view.Gravity.CENTER);
		listView.footer = footer;
		listView.addFooterView(footer);
		// Because the root is focusable in touch mode, the requestFocus in bindData can land on
		// the root rather than on the search box.
		setFocusableInTouchMode(true);
	}

	public void bindData(BaseActivity act, ActionItem item, ShopHomeResult result) {
		activity = act;
		shop = result.shop;
		progressDialog = new ProgressDialog(act);
		progressDialog.setMessage(act.getString(R.string.loading_string));
		categoryPanel = new CategoryPanelLayout(this, act);
		// The panel fills the area below the bar and is added last, so it draws above the list.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.BELOW, R.id.shop_home_bar);
		addView(categoryPanel, params);
		categoryPanel.setData(act, result.categories);
		// This listener handles the keyboard's search action.
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchInput.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		categoryButton.setOnClickListener(this);
		footer.setOnClickListener(this);
		listView.setOnTouchListener(new SearchBoxTouchListener(this));
		findViewById(R.id.shop_home_bar).setOnTouchListener(new SearchTouchListener(this));
		// Set last. onInterceptTouchEvent forwards events only while this is non-null, which is
		// only after bindData.
		touchListener = new SearchBoxMotionListener(this);
		requestFocus();
		progressDialog.show();
		new Thread(new ShopHomeTask(this)).start();
	}

	/** A new search: the grid restarts at page 1 with the given category, tag and keywords. */
	public void searchItems(long cid, String tag, String kw) {
		// cid and tag go only to the task; this call does not update categoryId or categoryTag.
		searchKeywords = kw;
		currentPage = 1;
		allItems.clear();
		progressDialog.show();
		new Thread(new SearchItemsTask(this, cid, tag, kw)).start();
	}

	@Override
	public void onClick(View v) {
		// Branch order matters: category and footer come first, then the search button while
		// search is active, then any other click while search is inactive. Example: the search
		// button while inactive falls to the last branch and widens the box.
		if (v == categoryButton) {
			categoryPanel.show();
		} else if (v == footer) {
			// Does nothing when no page is left. Otherwise currentPage moves on and refreshing is
			// set before the reload task starts.
			if (listView.hasMore) {
				currentPage++;
				refreshing = true;
				progressDialog.show();
				new Thread(new ShopHomeReloadTask(this)).start();
			}
		} else if (searchActive && v == searchButton) {
			// Feeds the search action to the box, so its editor action listener runs just as for
			// the keyboard's search key.
			searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
		} else if (!searchActive) {
			searchActive = true;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchInput.getLayoutParams();
			// Widens the box to full width; the posted layout runnables receive these params.
			params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
			searchInput.setFocusable(true);
			searchInput.setFocusableInTouchMode(true);
			searchInput.requestFocus();
			if (v == searchInput) {
				handler.post(new SearchBoxLayoutRunnable(this, params));
				// Keyboard work is delayed 200 ms by a Timer, off the UI thread. A tap on the box
				// itself uses the toggle task, and any other trigger uses the show task.
				new Timer().schedule(new ToggleKeyboardTask(this), 200);
			} else {
				handler.post(new ShopHomeLayoutTask(this, params));
				new Timer().schedule(new SoftInputShowTask(this), 200);
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN is passed on, and returning false lets the children still receive every
		// event.
		if (touchListener != null && event.getAction() == MotionEvent.ACTION_DOWN) {
			touchListener.onViewTouch(event);
		}
		return false;
	}

	/** Loads the current page of the current search; runs on a worker thread. */
	public static void loadData(WeShopShopHomeView v) {
		// Runs the task inline on the caller's thread with the stored category, tag and search
		// keywords.
		new SearchItemsTask(v, v.categoryId, v.categoryTag, v.searchKeywords).run();
	}

	public static ArrayList groupItems(WeShopShopHomeView v, ArrayList items) {
		ArrayList rows = new ArrayList();
		// Example: 5 items give rows (0,1), (2,3), (4,null).
		for (int i = 0; i < items.size(); i += 2) {
			ShopHomeRow row = new ShopHomeRow(v);
			row.leftEntry = (NewsItem) items.get(i);
			row.rightEntry = i + 1 < items.size() ? (NewsItem) items.get(i + 1) : null;
			rows.add(row);
		}
		return rows;
	}

	public static void showError(WeShopShopHomeView v, BaseActivity act, String message) {
		new AlertDialog.Builder(act).setMessage(message)
				.setPositiveButton(R.string.ok_string, new DismissDialogListener(v)).show();
	}

	public static BaseActivity getActivity(WeShopShopHomeView v) { return v.activity; }
	public static ShopHomeResult.Shop getShop(WeShopShopHomeView v) { return v.shop; }
	public static Handler getHandler(WeShopShopHomeView v) { return v.handler; }
	public static ProgressDialog getProgressDialog(WeShopShopHomeView v) { return v.progressDialog; }
	public static EditText getSearchInput(WeShopShopHomeView v) { return v.searchInput; }
	public static CategoryPanelLayout getCategoryPanel(WeShopShopHomeView v) { return v.categoryPanel; }
	public static GridListView getListView(WeShopShopHomeView v) { return v.listView; }
	public static ShopHomeAdapter getAdapter(WeShopShopHomeView v) { return v.adapter; }
	public static void setAdapter(WeShopShopHomeView v, ShopHomeAdapter adapter) { v.adapter = adapter; }
	public static ArrayList getAllItems(WeShopShopHomeView v) { return v.allItems; }
	public static ArrayList getDisplayItems(WeShopShopHomeView v) { return v.displayItems; }
	public static void setDisplayItems(WeShopShopHomeView v, ArrayList items) { v.displayItems = items; }
	/**
	 * Read from the activity's screenWidth field.
	 */
	public static int getScreenWidth(WeShopShopHomeView v) { return v.activity.screenWidth; }
	public static long getCategoryId(WeShopShopHomeView v) { return v.categoryId; }
	public static void setCategoryId(WeShopShopHomeView v, long id) { v.categoryId = id; }
	public static void setCategoryTag(WeShopShopHomeView v, String tag) { v.categoryTag = tag; }
	public static String getKeyword(WeShopShopHomeView v) { return v.keyword; }
	public static void setKeyword(WeShopShopHomeView v, String keyword) { v.keyword = keyword; }
	public static int getCurrentPage(WeShopShopHomeView v) { return v.currentPage; }
	public static void setPageIndex(WeShopShopHomeView v, int page) { v.currentPage = page; }
	public static int getTotalPages(WeShopShopHomeView v) { return v.totalPages; }
	public static void setTotalPages(WeShopShopHomeView v, int pages) { v.totalPages = pages; }
	public static boolean isRebuildAll(WeShopShopHomeView v) { return v.rebuildAll; }
	public static void setRebuildAll(WeShopShopHomeView v, boolean rebuild) { v.rebuildAll = rebuild; }
	public static boolean isRefreshing(WeShopShopHomeView v) { return v.refreshing; }
	public static void setRefreshing(WeShopShopHomeView v, boolean refreshing) { v.refreshing = refreshing; }
	public static void setSearchActive(WeShopShopHomeView v, boolean active) { v.searchActive = active; }
	public static void setSearchMode(WeShopShopHomeView v, boolean searchMode) { v.searchMode = searchMode; }
}
