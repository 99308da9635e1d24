/*
 * Shows a list's entries in a Gallery, loaded five per page by a GalleryLoadRunnable on a new
 * thread. onLoadFinished posts a GalleryUpdateRunnable so the result is applied on the handler's
 * thread. The view installs itself on the activity as both load and refresh listener. Its paging
 * state (page, totalPages, loading, resetting, groups, rows, result) is shared with those helper
 * classes through static accessors. reload restarts at page 1 with resetting set, and
 * updateTotalCount installs the selection listener that continues paging once a first page's count
 * is known.
 */
package cqmsw.zsq.client3790805.view;

import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.Gallery;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionRouter;
import unnamed.FavListResult;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryLoadCallback;
import unnamed.GalleryLoadRunnable;
import unnamed.GalleryPageSelectedListener;
import unnamed.GalleryRefreshCallback;
import unnamed.GalleryUpdateRunnable;
import unnamed.JsonStatusParser;
import unnamed.ListRequest;

/**
 * The gallery list: the groups (or rows) of a list side by side; selecting the last one loaded
 * loads the next page.
 */
public class CListGalleryView extends FrameLayout {
	/**
	 * Returned by getPageSize for the load runnable and the paging listener.
	 */
	public static final int PAGE_SIZE = 5;

	/**
	 * Bound to the looper of the thread that builds the view, so posts to it run there.
	 */
	public Handler handler = new Handler();
	private BaseActivity activity;
	private Gallery gallery;
	private ProgressDialog progressDialog;
	private GalleryLoadRunnable loadRunnable;
	private ListRequest request;
	private ArrayList groups = new ArrayList();
	private ArrayList rows = new ArrayList();
	private FavListResult result;
	private int page = 1;
	private int totalPages;
	private boolean loading;
	/**
	 * Starts true so the first load replaces the entries rather than adding to them.
	 */
	private boolean resetting = true;
	private boolean requestPending;

	public CListGalleryView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		request = new ListRequest(item);
		gallery = new Gallery(activity);
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));
		addView(gallery);
		// These replace any listeners an earlier screen put on the activity, so the side menu's
		// refresh entry now reaches this view.
		activity.loadListener = new GalleryLoadCallback(this);
		activity.refreshListener = new GalleryRefreshCallback(this);
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loading_string));
		// Must exist before reload, which starts a thread running it.
		loadRunnable = new GalleryLoadRunnable(this);
		reload(this);
	}

	public static BaseActivity getActivity(CListGalleryView v) {
		return v.activity;
	}

	public static ProgressDialog getProgressDialog(CListGalleryView v) {
		return v.progressDialog;
	}

	public static Runnable getLoadRunnable(CListGalleryView v) {
		return v.loadRunnable;
	}

	public static Gallery getListView(CListGalleryView v) {
		return v.gallery;
	}

	public static ArrayList getGroups(CListGalleryView v) {
		return v.groups;
	}

	public static ArrayList getRows(CListGalleryView v) {
		return v.rows;
	}

	public static FavListResult getResult(CListGalleryView v) {
		return v.result;
	}

	public static void setResult(CListGalleryView v, FavListResult result) {
		v.result = result;
	}

	public static ListRequest getRequest(CListGalleryView v) {
		return v.request;
	}

	public static int getPageSize(CListGalleryView v) {
		return PAGE_SIZE;
	}

	public static int getPage(CListGalleryView v) {
		return v.page;
	}

	public static void nextPage(CListGalleryView v) {
		v.page++;
	}

	public static int getTotalPages(CListGalleryView v) {
		return v.totalPages;
	}

	public static void setTotalPages(CListGalleryView v, int pages) {
		v.totalPages = pages;
	}

	public static boolean isLoading(CListGalleryView v) {
		return v.loading;
	}

	public static void setLoading(CListGalleryView v, boolean loading) {
		v.loading = loading;
	}

	public static boolean isResetting(CListGalleryView v) {
		return v.resetting;
	}

	public static void setResetting(CListGalleryView v, boolean resetting) {
		v.resetting = resetting;
	}

	public static void setRequestPending(CListGalleryView v, boolean pending) {
		v.requestPending = pending;
	}

	public static void onLoadFinished(CListGalleryView v) {
		// The load runs off the UI thread, so the widget update is posted rather than run here.
		v.handler.post(new GalleryUpdateRunnable(v));
	}

	/** Loads the list again from its first page, unless a load runs. */
	public static void reload(CListGalleryView v) {
		// A refresh asked for during a running load is dropped, not queued.
		if (v.loading) {
			return;
		}
		// All state is reset before the thread starts, so the runnable sees page 1 and the
		// resetting flag.
		v.requestPending = true;
		v.resetting = true;
		v.page = 1;
		v.progressDialog.show();
		new Thread(v.loadRunnable).start();
	}

	/** Shows a failed status; paging may then try again. */
	public void updateView(BaseActivity activity, JsonStatusParser status) {
		// Clearing the flag lets a later selection or reload start a new load.
		loading = false;
		ActionRouter.showError(activity, status.message, status);
	}

	/** Takes the page count of a first page, whose size then marks where the next page loads. */
	public void updateTotalCount(int pages) {
		totalPages = pages;
		// The listener is given the current result, so setResult must have run before this is
		// called.
		gallery.setOnItemSelectedListener(new GalleryPageSelectedListener(this, result));
	}
}
