/*
 * Shows a module's list in a MyListView and loads it one page at a time. The first post to the
 * handler and the list's scroll task lead to refreshData, which runs a ListLoader on a new thread.
 * The loader's results pass through the static accessors, and showList posts a ListUpdater that
 * puts the rows on screen.
 */
package cqmsw.zsq.client3790805.view;

import android.os.Handler;
import android.widget.FrameLayout;

import java.util.List;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.component.MyListView;
import unnamed.ActionItem;
import unnamed.AdapterConfig;
import unnamed.ListLoader;
import unnamed.ListResult;
import unnamed.ListUpdater;
import unnamed.MListViewRefreshTask;
import unnamed.MListViewScrollTask;
import unnamed.ModuleListAdapter;

/**
 * A module's news or product list, loaded 20 rows a page; the next page loads when its last row
 * comes into view.
 */
public class MListView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem module;
	private Handler handler = new Handler();
	private MyListView listView;
	private AdapterConfig adapterConfig;
	private ModuleListAdapter adapter;
	private ListResult result;
	private List items;
	/**
	 * The page being requested, while loadedPage is the last page passed to showList.
	 */
	private int page;
	private int pageCount;
	private int loadedPage;
	private boolean loading;

	public MListView(BaseActivity activity, ActionItem module) {
		super(activity);
		this.activity = activity;
		this.module = module;
		listView = new MyListView(activity);
		listView.scrollTask = new MListViewScrollTask(this);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Posted rather than run directly, so the first load starts only after the constructor has
		// returned.
		handler.post(new MListViewRefreshTask(this));
	}

	/** Loads the page after the last one shown, on a worker thread, unless one is loading. */
	public static void refreshData(final MListView v) {
		// A call while a load is running, or after the list has flagged its last page, does
		// nothing.
		if (v.loading || v.listView.lastPage) {
			return;
		}
		v.loading = true;
		// With page 2 already shown this requests page 3. A load that never calls showList leaves
		// loadedPage unchanged, so the next call requests the same page again.
		v.page = v.loadedPage + 1;
		new Thread(new Runnable() {
			@Override
			public void run() {
				new ListLoader(v).run();
				// loading is cleared on the handler's thread after the loader returns, whether or
				// not it showed rows, so the next call can start.
				v.handler.post(new Runnable() {
					@Override
					public void run() {
						v.loading = false;
					}
				});
			}
		}).start();
	}

	/** Called on the loading thread: the rows are shown on the UI thread. */
	public static void showList(MListView v) {
		// Recorded on the loading thread before the rows are posted, so the next refreshData moves
		// past this page.
		v.loadedPage = v.page;
		v.handler.post(new ListUpdater(v));
	}

	public static BaseActivity getActivity(MListView v) {
		return v.activity;
	}

	public static ActionItem getModule(MListView v) {
		return v.module;
	}

	public static int getPage(MListView v) {
		return v.page;
	}

	public static void setPage(MListView v, int page) {
		v.page = page;
	}

	public static int getPageCount(MListView v) {
		return v.pageCount;
	}

	public static void setPageCount(MListView v, int pageCount) {
		v.pageCount = pageCount;
	}

	public static ListResult getResult(MListView v) {
		return v.result;
	}

	public static void setResult(MListView v, ListResult result) {
		v.result = result;
	}

	public static Handler getHandler(MListView v) {
		return v.handler;
	}

	public static MyListView getListView(MListView v) {
		return v.listView;
	}

	public static List getItems(MListView v) {
		return v.items;
	}

	public static void setItems(MListView v, List items) {
		v.items = items;
	}

	public static ModuleListAdapter getAdapter(MListView v) {
		return v.adapter;
	}

	public static void setAdapter(MListView v, ModuleListAdapter adapter) {
		v.adapter = adapter;
	}

	public static AdapterConfig getAdapterConfig(MListView v) {
		return v.adapterConfig;
	}
}
