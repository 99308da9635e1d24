/*
 * Two GridViews are stacked: four-column category labels on top and a three-column grid of cells
 * below, each cell a third of the screen width. A GridRequestTask loads each page on a new thread,
 * and finishLoad posts a GridDataLoader so the result is applied on the handler's thread. Paging
 * state (page, pageCount, lastPosition, busy, clearing, items, rows, result) is shared with the
 * listeners and tasks through static accessors. selectItem switches the request to a category
 * label, and refreshGrid reloads from page 1. A failed load goes to showResult, which offers the
 * status's actions and a retry through GridChoiceListener.
 */
package cqmsw.zsq.client3790805.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.FavListResult;
import unnamed.GridChoiceListener;
import unnamed.GridDataLoader;
import unnamed.GridLoadCallbackHandler;
import unnamed.GridRefreshCallbackHandler;
import unnamed.GridRequestTask;
import unnamed.GridScrollListener;
import unnamed.GridSelectionListener;
import unnamed.GridTextAdapter;
import unnamed.JsonStatusParser;
import unnamed.ListRequest;
import unnamed.NoopTouchListener;

/**
 * The image grid: category labels over square cells of a list's groups (or sub-category rows);
 * reaching the bottom loads the next page.
 */
public class CListGridView extends LinearLayout {
	/**
	 * Twenty entries per page, returned by getPageSize.
	 */
	public static final int PAGE_SIZE = 20;

	private BaseActivity activity;
	private Handler handler = new Handler();
	private GridView labelView;
	private GridView gridView;
	private ProgressDialog progressDialog;
	private GridRequestTask loadTask;
	private ListRequest request;
	private ArrayList items = new ArrayList();
	private ArrayList rows = new ArrayList();
	/**
	 * Null until a first result carries categories; set once by setTotal and then kept.
	 */
	private ArrayList labels;
	private FavListResult result;
	private int page = 1;
	private int pageCount;
	/**
	 * -1 means no position has been recorded yet; refreshGrid resets it to -1.
	 */
	private int lastPosition = -1;
	/**
	 * An index into labels, or -1 when the picked label is not in that list.
	 */
	private int selectedPosition;
	private boolean busy;
	private boolean clearing = true;
	private boolean hasMore;

	public CListGridView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		request = new ListRequest(item);
		labelView = new GridView(activity);
		labelView.setNumColumns(4);
		labelView.setOnTouchListener(new NoopTouchListener(this));
		// The labels take only the height they need, and the grid fills the rest.
		addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		gridView = new GridView(activity);
		gridView.setNumColumns(3);
		gridView.setOnScrollListener(new GridScrollListener(this));
		gridView.setOnItemSelectedListener(new GridSelectionListener(this));
		addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// These replace the activity's previous listeners, so the side menu's refresh entry now
		// targets this grid.
		activity.loadListener = new GridLoadCallbackHandler(this);
		activity.refreshListener = new GridRefreshCallbackHandler(this);
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loading_string));
		loadTask = new GridRequestTask(this);
		// The dialog is shown before the thread starts; showResult dismisses it when a load fails.
		progressDialog.show();
		new Thread(loadTask).start();
	}

	public static BaseActivity getActivity(CListGridView g) {
		return g.activity;
	}

	public static ProgressDialog getProgressDialog(CListGridView g) {
		return g.progressDialog;
	}

	public static Handler getHandler(CListGridView g) {
		return g.handler;
	}

	public static GridView getGridView(CListGridView g) {
		return g.gridView;
	}

	public static Runnable getLoadTask(CListGridView g) {
		return g.loadTask;
	}

	public static ArrayList getItems(CListGridView g) {
		return g.items;
	}

	public static ArrayList getRows(CListGridView g) {
		return g.rows;
	}

	public static FavListResult getResult(CListGridView g) {
		return g.result;
	}

	/**
	 * Only stores the result; setTotal reads it, so this must run first.
	 */
	public static void applyPage(CListGridView g, FavListResult result) {
		g.result = result;
	}

	public static ListRequest getRequest(CListGridView g) {
		return g.request;
	}

	public static int getPage(CListGridView g) {
		return g.page;
	}

	public static void setPage(CListGridView g, int page) {
		g.page = page;
	}

	public static void nextPage(CListGridView g) {
		g.page++;
	}

	public static int getPageSize(CListGridView g) {
		return PAGE_SIZE;
	}

	public static int getItemSize(CListGridView g) {
		// One third of the screen width, matching the three columns: 1080 px gives 360 px cells,
		// with no allowance for spacing.
		return g.getResources().getDisplayMetrics().widthPixels / 3;
	}

	public static int getPageCount(CListGridView g) {
		return g.pageCount;
	}

	public static void setPageCount(CListGridView g, int pages) {
		g.pageCount = pages;
	}

	public static int getLastPosition(CListGridView g) {
		return g.lastPosition;
	}

	public static void setLastPosition(CListGridView g, int position) {
		g.lastPosition = position;
	}

	public static void setHasMore(CListGridView g, boolean hasMore) {
		g.hasMore = hasMore;
	}

	public static void finishLoad(CListGridView g) {
		g.handler.post(new GridDataLoader(g));
	}

	public static void setLoading(CListGridView g, boolean busy) {
		g.busy = busy;
	}

	public static boolean isLoading(CListGridView g) {
		return g.busy;
	}

	public static void setRefreshing(CListGridView g, boolean clear) {
		g.clearing = clear;
	}

	public static boolean isRefreshing(CListGridView g) {
		return g.clearing;
	}

	public static int getSelectedPosition(CListGridView g) {
		return g.selectedPosition;
	}

	public static void selectItem(CListGridView g, ActionItem label) {
		// indexOf matches by equals. No load starts here; the new request is used only from the
		// next load, for example one started by refreshGrid.
		g.selectedPosition = g.labels.indexOf(label);
		g.request = new ListRequest(label);
	}

	/** Loads the grid again from its first page, unless a load runs. */
	public static void refreshGrid(CListGridView g) {
		// The label grid is redrawn before the busy check, so it updates even when the reload is
		// skipped.
		if (g.labels != null) {
			((BaseAdapter) g.labelView.getAdapter()).notifyDataSetChanged();
		}
		if (g.busy) {
			return;
		}
		// Page, clearing flag and last position are reset before the thread starts, so the task
		// begins a fresh first page.
		g.page = 1;
		g.clearing = true;
		g.lastPosition = -1;
		g.progressDialog.show();
		new Thread(g.loadTask).start();
	}

	/** Takes the page count of a first page; the first list loaded also gives the category labels. */
	public void setTotal(int pages) {
		pageCount = pages;
		// Labels are taken only once and only when there are some, so later pages and per-label
		// loads keep the first set; result must already be set.
		if (labels == null && result.categories.size() > 0) {
			labels = result.categories;
			labelView.setAdapter(new GridTextAdapter(this, labels));
		}
	}

	/** Offers a failed status's actions and, unless it hides it, a retry. */
	public void showResult(BaseActivity activity, JsonStatusParser status) {
		// Dismissing the dialog and clearing busy here lets a retry or a refresh start a new load.
		progressDialog.dismiss();
		busy = false;
		// With 2 actions and retry shown, count is 3 and retry goes at index 2; with hideRetry
		// set, count is 2.
		int count = status.actions.size() + (status.hideRetry ? 0 : 1);
		CharSequence[] titles = new CharSequence[count];
		for (int i = 0; i < status.actions.size(); i++) {
			titles[i] = ((ActionItem) status.actions.get(i)).title;
		}
		if (!status.hideRetry) {
			titles[count - 1] = activity.getString(R.string.retry_string);
		}
		// The listener receives the titles array, whose last slot is the retry entry when retry is
		// shown.
		new AlertDialog.Builder(activity).setTitle(status.message).setItems(titles, new GridChoiceListener(this, status, activity, titles)).show();
	}
}
