/*
 * Shows one conversation from the messages_history layout, with an input bar and a preview panel,
 * and starts loading page 1 on a background thread when built. The load task stores its page with
 * setHistoryResult and then calls onHistoryLoaded. That method adds the page's pictures to the
 * shared list and posts an update runnable to the UI handler. The constructor also installs
 * back-key and cancel listeners on the activity, replacing whatever the activity held before.
 * Collaborators reach every piece of state through the static accessors.
 */
package cqmsw.zsq.client3790805.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.component.MySendMessage;
import unnamed.ActionItem;
import unnamed.HistoryListController;
import unnamed.MessageDialogDismissListener;
import unnamed.MessageHistoryAdapter;
import unnamed.MessageHistoryBackListener;
import unnamed.MessageHistoryClickListener;
import unnamed.MessageHistoryDismissListener;
import unnamed.MessageHistoryLoadTask;
import unnamed.MessageHistoryResult;
import unnamed.MessageHistoryScrollListener;
import unnamed.MessageHistoryUpdateRunnable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * One chat: its messages, 10 older ones a page at the top, the input bar and a picture preview.
 */
public class WeShopMessageHistroyListView extends FrameLayout {
	/**
	 * Public, unlike the other fields, and never assigned in this class.
	 */
	public MessageHistoryAdapter adapter;
	private BaseActivity activity;
	private ActionItem chatInfo;
	private int pageIndex;
	private int pageCount;
	/**
	 * Volatile so that a value written on one thread is seen on the other, since both the loading
	 * thread and the UI thread use the flag.
	 */
	private volatile boolean loading;
	/**
	 * A single task instance, handed out by getLoadTask, so every later page load runs this same
	 * object again.
	 */
	private MessageHistoryLoadTask loadTask = new MessageHistoryLoadTask(this);
	private MessageHistoryResult historyResult;
	private Handler uiHandler = new Handler();
	private ArrayList messages = new ArrayList();
	/**
	 * Filled on the loading thread in onHistoryLoaded, not on the UI thread, and read by others
	 * through getPictures.
	 */
	private ArrayList pictures = new ArrayList();
	private ListView listView;
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Both time strings are null until a collaborator sets them.
	 */
	private String firstTime;
	private String lastTime;
	private MySendMessage inputBar;

	public WeShopMessageHistroyListView(BaseActivity activity, ActionItem chatInfo) {
		super(activity);
		this.activity = activity;
		this.chatInfo = chatInfo;
		View.inflate(activity, R.layout.messages_history, this);
		listView = (ListView) findViewById(R.id.messages_history_list);
		listView.setOnScrollListener(new MessageHistoryScrollListener(this));
		inputBar = (MySendMessage) findViewById(R.id.messages_input_bar);
		inputBar.setSendCallback(new HistoryListController(this));
		findViewById(R.id.messages_preview).setOnClickListener(new MessageHistoryClickListener(this));
		// These overwrite the activity's fields, so only the most recently built view of this kind
		// receives back-key and cancel events.
		activity.keyListener = new MessageHistoryBackListener(this);
		activity.cancelListener = new MessageHistoryDismissListener(this);
		// Pages are numbered from 1. The index is set before the thread starts, so the first run
		// of the task sees page 1.
		pageIndex = 1;
		new Thread(loadTask).start();
	}

	/** Called on the loading thread with a page in historyResult. */
	public static void onHistoryLoaded(WeShopMessageHistroyListView v) {
		// Requires historyResult to be set already; a null result makes this throw on the loading
		// thread.
		v.pictures.addAll(v.historyResult.pictures);
		// The update goes through the handler because the loading thread must not touch views.
		v.uiHandler.post(new MessageHistoryUpdateRunnable(v));
	}

	public static void showError(WeShopMessageHistroyListView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.app_title)
				.setMessage(message)
				.setPositiveButton(R.string.ok_string, new MessageDialogDismissListener(v)).show();
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView v) {
		return v.activity;
	}

	public static ActionItem getChatInfo(WeShopMessageHistroyListView v) {
		return v.chatInfo;
	}

	public static int getPageIndex(WeShopMessageHistroyListView v) {
		return v.pageIndex;
	}

	public static void setPageIndex(WeShopMessageHistroyListView v, int pageIndex) {
		v.pageIndex = pageIndex;
	}

	public static void incrementPageIndex(WeShopMessageHistroyListView v) {
		v.pageIndex++;
	}

	public static int getPageCount(WeShopMessageHistroyListView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopMessageHistroyListView v, int pageCount) {
		v.pageCount = pageCount;
	}

	public static boolean isLoading(WeShopMessageHistroyListView v) {
		return v.loading;
	}

	public static void setLoading(WeShopMessageHistroyListView v, boolean loading) {
		v.loading = loading;
	}

	public static Runnable getLoadTask(WeShopMessageHistroyListView v) {
		return v.loadTask;
	}

	public static MessageHistoryResult getHistoryResult(WeShopMessageHistroyListView v) {
		return v.historyResult;
	}

	public static void setHistoryResult(WeShopMessageHistroyListView v, MessageHistoryResult result) {
		v.historyResult = result;
	}

	public static Handler getUiHandler(WeShopMessageHistroyListView v) {
		return v.uiHandler;
	}

	public static ArrayList getMessages(WeShopMessageHistroyListView v) {
		return v.messages;
	}

	public static ListView getListView(WeShopMessageHistroyListView v) {
		return v.listView;
	}

	public static DateFormat getDateFormat(WeShopMessageHistroyListView v) {
		return v.dateFormat;
	}

	public static String getFirstTime(WeShopMessageHistroyListView v) {
		return v.firstTime;
	}

	public static void setFirstTime(WeShopMessageHistroyListView v, String time) {
		v.firstTime = time;
	}

	public static String getLastTime(WeShopMessageHistroyListView v) {
		return v.lastTime;
	}

	public static void setLastTime(WeShopMessageHistroyListView v, String time) {
		v.lastTime = time;
	}

	public static MySendMessage getInputBar(WeShopMessageHistroyListView v) {
		return v.inputBar;
	}

	public static List getPictures(WeShopMessageHistroyListView v) {
		return v.pictures;
	}

	/**
	 * Each preview accessor calls findViewById on every use, so it depends on these ids being
	 * present in the inflated layout.
	 */
	public static ImageView getPreviewImage(WeShopMessageHistroyListView v) {
		return (ImageView) v.findViewById(R.id.messages_preview_image);
	}

	public static TextView getPreviewTitle(WeShopMessageHistroyListView v) {
		return (TextView) v.findViewById(R.id.messages_preview_title);
	}

	public static TextView getPreviewDetail(WeShopMessageHistroyListView v) {
		return (TextView) v.findViewById(R.id.messages_preview_detail);
	}

	public static View getPreviewLayout(WeShopMessageHistroyListView v) {
		return v.findViewById(R.id.messages_preview);
	}

	public static View getPreviewCloseButton(WeShopMessageHistroyListView v) {
		return v.findViewById(R.id.messages_preview_close);
	}

	public static View getPreviewArrow(WeShopMessageHistroyListView v) {
		return v.findViewById(R.id.messages_preview_arrow);
	}
}
