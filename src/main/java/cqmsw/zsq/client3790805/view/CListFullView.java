package cqmsw.zsq.client3790805.view;

import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ListView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AdapterConfig;
import unnamed.FullListLoadTask;
import unnamed.ListRequest;

/**
 * The full list: rows (or groups) page by page behind a "more" entry; a row opens its children.
 */
public class CListFullView extends FrameLayout {
	public static final int PAGE_SIZE = 6;

	private BaseActivity activity;
	private Handler handler = new Handler();
	private ListView listView;
	private ArrayList rows = new ArrayList();
	private AdapterConfig config = new AdapterConfig();
	private ListRequest request;
	private FullListLoadTask loadTask;
	private ProgressDialog progressDialog;
	private int page = 1;
	private boolean clearing = true;
	private boolean busy;

	public CListFullView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		request = new ListRequest(item);
		loadTask = new FullListLoadTask(this);
		listView = new ListView(activity);
		addView(listView);
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loading_string));
		progressDialog.show();
		new Thread(loadTask).start();
	}

	public static BaseActivity getActivity(CListFullView v) {
		return v.activity;
	}

	public static Handler getHandler(CListFullView v) {
		return v.handler;
	}

	public static ProgressDialog getProgressDialog(CListFullView v) {
		return v.progressDialog;
	}

	public static ListView getListView(CListFullView v) {
		return v.listView;
	}

	public static ArrayList getRows(CListFullView v) {
		return v.rows;
	}

	public static AdapterConfig getConfig(CListFullView v) {
		return v.config;
	}

	public static ListRequest getRequest(CListFullView v) {
		return v.request;
	}

	public static Runnable getLoadTask(CListFullView v) {
		return v.loadTask;
	}

	public static int getPage(CListFullView v) {
		return v.page;
	}

	/** Sets the page that the next load fetches. */
	public static void setPage(CListFullView v, int page) {
		v.page = page;
	}

	/** Moves on to the next page, which the "more" entry now loads. */
	public static void nextPage(CListFullView v) {
		v.page++;
	}

	/** Whether the next load replaces the entries rather than adding to them. */
	public static void setRefreshing(CListFullView v, boolean clear) {
		v.clearing = clear;
	}

	public static boolean isRefreshing(CListFullView v) {
		return v.clearing;
	}

	public static void showProgress(CListFullView v) {
		v.progressDialog.show();
	}

	/** Whether a load runs: the "more" entry then keeps its progress view. */
	public static boolean isLoading(CListFullView v) {
		return v.busy;
	}

	public static void setLoading(CListFullView v, boolean busy) {
		v.busy = busy;
	}
}
