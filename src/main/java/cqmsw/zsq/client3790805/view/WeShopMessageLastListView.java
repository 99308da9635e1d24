/*
 * Lists the user's conversations above a hidden loading footer and starts loading page 1 on a
 * background thread when built. The load task stores a page with setLastMessageResult and then
 * calls onMessagesLoaded. That method records the page count and posts to the UI handler a step
 * that runs the list update and only then clears the loading flag. Scroll events go through an
 * AdapterConfig that wraps a scroll listener for this view, and an activity-result listener is
 * registered on the activity. showError hides the footer before passing the message to
 * ActionRouter.
 */
package cqmsw.zsq.client3790805.view;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import unnamed.ActionRouter;
import unnamed.AdapterConfig;
import unnamed.LastMessageResult;
import unnamed.MessageLastActivityResultListener;
import unnamed.MessageLastLoadTask;
import unnamed.MessageLastScrollListener;
import unnamed.MessageLastUpdateRunnable;
import unnamed.MessageListAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's conversations, 20 a page, each with its last message and unread count.
 */
public class WeShopMessageLastListView extends LinearLayout {
	private BaseActivity activity;
	private ArrayList messages = new ArrayList();
	private MessageListAdapter adapter;
	private int pageIndex;
	private int pageCount;
	/**
	 * Volatile because both the loading thread and the UI thread read and write it.
	 */
	private volatile boolean loading;
	private MessageLastLoadTask loadTask = new MessageLastLoadTask(this);
	private LastMessageResult lastMessageResult;
	private Handler uiHandler = new Handler();
	private View footerView;
	private ListView listView;
	private AdapterConfig container;
	/**
	 * A stored timestamp is read with parseFormat and shown with displayFormat, which drops the
	 * year and the seconds.
	 */
	private DateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private DateFormat displayFormat = new SimpleDateFormat("MM-dd HH:mm");

	public WeShopMessageLastListView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		listView = new ListView(activity);
		listView.setId(R.id.messages_last_list);
		// Height 0 with weight 1 gives the list all the space left after the footer's wrapped
		// height, so the footer keeps its place at the bottom.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		TextView footer = new TextView(activity);
		footer.setText(R.string.loading_string);
		// Shows the loading text but starts hidden; collaborators toggle it through getFooterView.
		footer.setVisibility(View.GONE);
		footerView = footer;
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		container = new AdapterConfig(new MessageLastScrollListener(this));
		listView.setOnScrollListener(container);
		activity.addActivityResultListener(new MessageLastActivityResultListener(this));
		pageIndex = 1;
		new Thread(loadTask).start();
	}

	/** Called on the loading thread with a page in lastMessageResult. */
	public static void onMessagesLoaded(final WeShopMessageLastListView v) {
		// Copied on the loading thread before the post, so the update runnable already sees the
		// new count.
		v.pageCount = v.lastMessageResult.pageCount;
		v.uiHandler.post(new Runnable() {
			@Override
			public void run() {
				// loading is cleared only after the update has run on the UI thread, so the flag
				// stays set until the new page has been applied.
				new MessageLastUpdateRunnable(v).run();
				v.loading = false;
			}
		});
	}

	public static void showError(WeShopMessageLastListView v, BaseActivity activity, String message) {
		v.footerView.setVisibility(View.GONE);
		ActionRouter.showError(activity, message, null);
	}

	public static BaseActivity getActivity(WeShopMessageLastListView v) {
		return v.activity;
	}

	public static List getMessages(WeShopMessageLastListView v) {
		return v.messages;
	}

	public static MessageListAdapter getAdapter(WeShopMessageLastListView v) {
		return v.adapter;
	}

	public static void setAdapter(WeShopMessageLastListView v, MessageListAdapter adapter) {
		v.adapter = adapter;
	}

	public static int getPageIndex(WeShopMessageLastListView v) {
		return v.pageIndex;
	}

	public static void setPageIndex(WeShopMessageLastListView v, int pageIndex) {
		v.pageIndex = pageIndex;
	}

	public static void incrementPageIndex(WeShopMessageLastListView v) {
		v.pageIndex++;
	}

	public static int getPageCount(WeShopMessageLastListView v) {
		return v.pageCount;
	}

	public static boolean isLoading(WeShopMessageLastListView v) {
		return v.loading;
	}

	public static void setLoading(WeShopMessageLastListView v, boolean loading) {
		v.loading = loading;
	}

	public static Runnable getLoadTask(WeShopMessageLastListView v) {
		return v.loadTask;
	}

	public static LastMessageResult getLastMessageResult(WeShopMessageLastListView v) {
		return v.lastMessageResult;
	}

	public static void setLastMessageResult(WeShopMessageLastListView v, LastMessageResult result) {
		v.lastMessageResult = result;
	}

	public static Handler getUiHandler(WeShopMessageLastListView v) {
		return v.uiHandler;
	}

	public static View getFooterView(WeShopMessageLastListView v) {
		return v.footerView;
	}

	public static ListView getListView(WeShopMessageLastListView v) {
		return v.listView;
	}

	public static AdapterConfig getContainer(WeShopMessageLastListView v) {
		return v.container;
	}

	public static DateFormat getParseFormat(WeShopMessageLastListView v) {
		return v.parseFormat;
	}

	public static DateFormat getDisplayFormat(WeShopMessageLastListView v) {
		return v.displayFormat;
	}
}
