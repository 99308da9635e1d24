/*
 * Shows one post with a comments list and a reposts list that share one ListView. The constructor
 * wires the refresh and tab buttons and calls refreshDetail, which runs reloadTask on a new thread
 * under the progress dialog. renderDetail then binds the post text on the UI thread, builds fresh
 * adapters holding only a "load more" row, resets both page indexes to 1 and reselects the current
 * tab. Selecting a tab whose adapter still holds only that row starts loadMoreTask on a new
 * thread. The static getters and setters let the loading runnables and callbacks read and update
 * the page state.
 */
package cqmsw.zsq.client3790805.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import unnamed.ActionItem;
import unnamed.CommentPageResult;
import unnamed.ContentPart;
import unnamed.DetailDividerItem;
import unnamed.DetailRefreshCallback;
import unnamed.DetailSwitchCallback;
import unnamed.DialogItemClickListener;
import unnamed.GalleryLoadListener;
import unnamed.GalleryRefreshListener;
import unnamed.HtmlLoadRunnable;
import unnamed.JsonStatusParser;
import unnamed.LinkClickSpan;
import unnamed.LoadingDialog;
import unnamed.PageLoadRunnable;
import unnamed.StatusDialogItems;
import unnamed.WeiboDetailAdapter;
import unnamed.WeiboDetailResult;

/**
 * A post with its comments and reposts, each list paged by its "load more" row.
 */
public class WeiboDetailPageView extends FrameLayout implements View.OnClickListener {
	private BaseActivity activity;
	private ActionItem request;
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	/**
	 * Cleared by showStatusDialog and otherwise written only through setLoading.
	 */
	private boolean loading;
	private WeiboDetailResult detailResult;
	private CommentPageResult pageResult;
	private HtmlLoadRunnable reloadTask = new HtmlLoadRunnable(this);
	private PageLoadRunnable loadMoreTask = new PageLoadRunnable(this);
	private GalleryLoadListener loadListener = new DetailRefreshCallback(this);
	private GalleryRefreshListener refreshListener = new DetailSwitchCallback(this);
	private WeiboDetailAdapter commentAdapter;
	private WeiboDetailAdapter repostAdapter;
	/**
	 * 1 shows comments and 2 shows reposts. renderDetail keeps this value, so a refresh reopens
	 * the same tab.
	 */
	private int listMode = 1;
	/**
	 * Both page counters start at 1, are reset by renderDetail and are advanced elsewhere through
	 * the setters.
	 */
	private int commentPageIndex = 1;
	private int repostPageIndex = 1;
	private ListView listView;
	private TextView contentView;

	public WeiboDetailPageView(BaseActivity activity, ActionItem request) {
		super(activity);
		this.activity = activity;
		this.request = request;
		inflate(activity, R.layout.weibo_detail, this);
		contentView = (TextView) findViewById(R.id.weibo_content);
		listView = (ListView) findViewById(R.id.weibo_list);
		findViewById(R.id.weibo_refresh).setOnClickListener(this);
		findViewById(R.id.weibo_comments).setOnClickListener(this);
		findViewById(R.id.weibo_reposts).setOnClickListener(this);
		progressDialog = LoadingDialog.create(activity);
		refreshDetail(this, activity);
	}

	@Override
	public void onClick(View v) {
		// Refresh is handed to refreshListener. Tab clicks before the first renderDetail are
		// ignored, because the adapters are still null.
		if (v.getId() == R.id.weibo_refresh) {
			refreshListener.onReload();
		} else if (commentAdapter != null) {
			// Any non-refresh click other than the reposts button selects comments.
			listMode = v.getId() == R.id.weibo_reposts ? 2 : 1;
			WeiboDetailAdapter adapter = listMode == 2 ? repostAdapter : commentAdapter;
			listView.setAdapter(adapter);
			// The list height is recomputed after every adapter swap, because the two lists hold
			// different numbers of rows.
			setListViewHeightBasedOnChildren(listView);
			// A lone DetailDividerItem means this list has not fetched a page yet, so its first
			// page is loaded. A tab that already has rows just switches.
			if (adapter.getCount() == 1 && adapter.getItem(0) instanceof DetailDividerItem) {
				progressDialog.show();
				new Thread(loadMoreTask).start();
			}
		}
	}

	public static void refreshDetail(WeiboDetailPageView v, BaseActivity act) {
		v.progressDialog.show();
		new Thread(v.reloadTask).start();
	}

	/** Called on the loading thread: shows the post and starts its first page of comments. */
	public static void renderDetail(final WeiboDetailPageView v, BaseActivity act, final List content) {
		// Binding the post and swapping the adapters both run on the UI thread via handler.
		v.handler.post(new Runnable() {
			@Override
			public void run() {
				bindContentText(v, content, v.contentView);
				v.commentAdapter = new WeiboDetailAdapter(v, v.activity, newList(v));
				v.repostAdapter = new WeiboDetailAdapter(v, v.activity, newList(v));
				v.commentPageIndex = 1;
				v.repostPageIndex = 1;
				v.loadListener.onLoad();
				// Reuses onClick with the current tab's button, so the new, still-empty adapter is
				// shown and its first page is fetched.
				v.onClick(v.findViewById(v.listMode == 2 ? R.id.weibo_reposts : R.id.weibo_comments));
			}
		});
	}

	/**
	 * Every list starts with only the "load more" divider row, and onClick relies on that single
	 * row to detect an unfetched list.
	 */
	private static ArrayList newList(WeiboDetailPageView v) {
		ArrayList items = new ArrayList();
		items.add(new DetailDividerItem(v.activity.getString(R.string.weibo_load_more)));
		return items;
	}

	public static void bindContentText(WeiboDetailPageView v, List parts, TextView textView) {
		SpannableStringBuilder text = new SpannableStringBuilder();
		// Parts are appended in order, and a part with an action gets a LinkClickSpan over exactly
		// its own characters. For example, parts "Read " and "more" with an action on the second
		// give a span from 5 to 9.
		for (int i = 0; i < parts.size(); i++) {
			ContentPart part = (ContentPart) parts.get(i);
			int start = text.length();
			text.append(part.text);
			if (part.action != null) {
				text.setSpan(new LinkClickSpan(v, part.action), start, text.length(), 0);
			}
		}
		textView.setText(text);
		// Without LinkMovementMethod the TextView would not pass taps on to the spans.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	public void showStatusDialog(BaseActivity act, JsonStatusParser status) {
		// Clears the busy state and the progress dialog before showing the server's status message
		// with its choices.
		loading = false;
		progressDialog.dismiss();
		CharSequence[] items = StatusDialogItems.build(act, status);
		new AlertDialog.Builder(act).setTitle(status.message)
				.setItems(items, new DialogItemClickListener(this, status, act, items)).show();
	}

	/**
	 * Sizes the list so all its rows show at once. Each row is measured at most the list's width
	 * with unlimited height, and the heights are summed plus one divider between each pair. For
	 * example, three rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304.
	 */
	public void setListViewHeightBasedOnChildren(ListView list) {
		ListAdapter adapter = list.getAdapter();
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, list);
			item.measure(MeasureSpec.makeMeasureSpec(list.getWidth(), MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = list.getLayoutParams();
		params.height = height + list.getDividerHeight() * (adapter.getCount() - 1);
		list.setLayoutParams(params);
	}

	public static BaseActivity getActivity(WeiboDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getRequest(WeiboDetailPageView v) {
		return v.request;
	}

	public static Handler getHandler(WeiboDetailPageView v) {
		return v.handler;
	}

	public static LoadingDialog getProgressDialog(WeiboDetailPageView v) {
		return v.progressDialog;
	}

	public static boolean isLoading(WeiboDetailPageView v) {
		return v.loading;
	}

	public static void setLoading(WeiboDetailPageView v, boolean value) {
		v.loading = value;
	}

	public static WeiboDetailResult getDetailResult(WeiboDetailPageView v) {
		return v.detailResult;
	}

	public static void setDetailResult(WeiboDetailPageView v, WeiboDetailResult value) {
		v.detailResult = value;
	}

	public static CommentPageResult getPageResult(WeiboDetailPageView v) {
		return v.pageResult;
	}

	public static void setPageResult(WeiboDetailPageView v, CommentPageResult value) {
		v.pageResult = value;
	}

	public static HtmlLoadRunnable getReloadTask(WeiboDetailPageView v) {
		return v.reloadTask;
	}

	public static PageLoadRunnable getLoadMoreTask(WeiboDetailPageView v) {
		return v.loadMoreTask;
	}

	public static int getListMode(WeiboDetailPageView v) {
		return v.listMode;
	}

	public static WeiboDetailAdapter getCommentAdapter(WeiboDetailPageView v) {
		return v.commentAdapter;
	}

	public static WeiboDetailAdapter getRepostAdapter(WeiboDetailPageView v) {
		return v.repostAdapter;
	}

	public static int getCommentPageIndex(WeiboDetailPageView v) {
		return v.commentPageIndex;
	}

	public static void setCommentPageIndex(WeiboDetailPageView v, int value) {
		v.commentPageIndex = value;
	}

	public static int getRepostPageIndex(WeiboDetailPageView v) {
		return v.repostPageIndex;
	}

	public static void setRepostPageIndex(WeiboDetailPageView v, int value) {
		v.repostPageIndex = value;
	}

	/**
	 * Requires detailResult to have been set through setDetailResult.
	 */
	public static String getWeiboId(WeiboDetailPageView v) {
		return v.detailResult.weibo.id;
	}

	public static ListView getListView(WeiboDetailPageView v) {
		return v.listView;
	}
}
