/*
 * Shows the user's orders under a home button, with an optional notice when built with buyok true,
 * and a list with a hidden loading footer. The view is its own scroll listener and passes each
 * scroll's counts to an OrderListScrollListener. It starts the load task on a new thread when
 * built. When a page arrives, onOrdersLoaded copies the page count and posts an
 * OrderListUpdateTask to the UI handler. onRefresh, the ActionCallback entry point, empties the
 * groups, resets to page 1 and starts the same task again. Collaborators read and write the page,
 * loading and adapter state through the static accessors.
 */
package cqmsw.zsq.client3790805.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import unnamed.ActionCallback;
import unnamed.AdapterConfig;
import unnamed.OrderDialogDismissListener;
import unnamed.ListScrollListener;
import unnamed.MyOrderHomeButtonListener;
import unnamed.MyOrderHomeClickListener;
import unnamed.OrderActivityResultListener;
import unnamed.OrderListAdapter;
import unnamed.OrderListResult;
import unnamed.OrderListScrollListener;
import unnamed.OrderListUpdateTask;
import unnamed.OrderLoadTask;

/**
 * "My orders": the user's orders, 20 a page; the next page loads when the list is scrolled to its
 * end. After a purchase ("buyok") it says so first.
 */
public class WeShopMyOrderView extends LinearLayout implements AbsListView.OnScrollListener,
		ActionCallback {
	private BaseActivity activity;
	private Handler handler = new Handler();
	private ListView listView;
	private View footerView;
	private OrderListAdapter adapter;
	/**
	 * Created here, unlike the adapter, which starts null and is set by collaborators through
	 * setAdapter.
	 */
	private AdapterConfig adapterConfig = new AdapterConfig();
	private ArrayList orderGroups = new ArrayList();
	private OrderListResult orderResult;
	private ListScrollListener scrollListener;
	private Runnable loadTask;
	private int pageIndex = 1;
	private int pageCount;
	/**
	 * -1 means that no index has been recorded yet.
	 */
	private int lastVisibleIndex = -1;
	private boolean loading;

	public WeShopMyOrderView(BaseActivity activity, boolean buyok) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		Button home = new Button(activity);
		home.setText(R.string.order_home);
		home.setOnClickListener(new MyOrderHomeClickListener(this));
		addView(home);
		if (buyok) {
			TextView done = new TextView(activity);
			done.setText(R.string.order_buy_ok);
			done.setOnClickListener(new MyOrderHomeButtonListener(this));
			done.setPadding(16, 16, 16, 16);
			addView(done);
		}
		listView = new ListView(activity);
		TextView footer = new TextView(activity);
		footer.setText(R.string.loading_string);
		footer.setVisibility(GONE);
		footerView = footer;
		// The null data and false make the footer row unselectable; it is added before any adapter
		// is set.
		listView.addFooterView(footerView, null, false);
		scrollListener = new OrderListScrollListener(this);
		// scrollListener is called with only the three counts, so the view itself is registered
		// and forwards them in onScroll.
		listView.setOnScrollListener(this);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		loadTask = new OrderLoadTask(this);
		activity.addActivityResultListener(new OrderActivityResultListener(this));
		new Thread(loadTask).start();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onRefresh() {
		orderGroups.clear();
		// The adapter is null until the first page is bound, so a refresh before then only clears
		// the list.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		pageIndex = 1;
		// Each refresh runs the same task object on a new thread, starting from page 1.
		new Thread(loadTask).start();
	}

	public static BaseActivity getActivity(WeShopMyOrderView v) {
		return v.activity;
	}

	public static boolean isLoading(WeShopMyOrderView v) {
		return v.loading;
	}

	public static void setLoading(WeShopMyOrderView v, boolean loading) {
		v.loading = loading;
	}

	public static OrderListResult getOrderResult(WeShopMyOrderView v) {
		return v.orderResult;
	}

	public static void setOrderResult(WeShopMyOrderView v, OrderListResult result) {
		v.orderResult = result;
	}

	public static int getPageIndex(WeShopMyOrderView v) {
		return v.pageIndex;
	}

	public static void setPageIndex(WeShopMyOrderView v, int pageIndex) {
		v.pageIndex = pageIndex;
	}

	public static void increasePageIndex(WeShopMyOrderView v) {
		v.pageIndex++;
	}

	public static int getPageCount(WeShopMyOrderView v) {
		return v.pageCount;
	}

	public static int getLastVisibleIndex(WeShopMyOrderView v) {
		return v.lastVisibleIndex;
	}

	public static void setLastVisibleIndex(WeShopMyOrderView v, int index) {
		v.lastVisibleIndex = index;
	}

	public static Handler getHandler(WeShopMyOrderView v) {
		return v.handler;
	}

	/** Called on the loading thread with a successful page. */
	public static void onOrdersLoaded(WeShopMyOrderView v) {
		// Copied from the page on the loading thread before the post, so the update task sees it.
		v.pageCount = v.orderResult.pageCount;
		v.handler.post(new OrderListUpdateTask(v));
	}

	public static ArrayList getOrderGroups(WeShopMyOrderView v) {
		return v.orderGroups;
	}

	public static OrderListAdapter getAdapter(WeShopMyOrderView v) {
		return v.adapter;
	}

	public static void setAdapter(WeShopMyOrderView v, OrderListAdapter adapter) {
		v.adapter = adapter;
	}

	public static AdapterConfig getAdapterConfig(WeShopMyOrderView v) {
		return v.adapterConfig;
	}

	public static ListView getListView(WeShopMyOrderView v) {
		return v.listView;
	}

	public static View getFooterView(WeShopMyOrderView v) {
		return v.footerView;
	}

	public static Runnable getLoadTask(WeShopMyOrderView v) {
		return v.loadTask;
	}

	/**
	 * Returns the view itself typed as the callback, so holders can call onRefresh without
	 * depending on the view class.
	 */
	public static ActionCallback getActionCallback(WeShopMyOrderView v) {
		return v;
	}

	public static void showMessage(WeShopMyOrderView v, BaseActivity activity, String message) {
		// Hides the footer before the alert, so a failed load does not leave the loading text on
		// screen.
		v.footerView.setVisibility(GONE);
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.ok_string, new OrderDialogDismissListener(v)).show();
	}
}
