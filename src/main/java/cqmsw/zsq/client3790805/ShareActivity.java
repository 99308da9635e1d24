/*
 * Shows a list of four share targets, each with an icon, a label and a code from 1 to 4.
 * ShareAdapter and ShareItemClickListener get this activity and use the static accessors to read
 * and change the sharing flag, the loading dialog, the share result and the handler. Intent extras
 * are read with defaults, so callers never receive null. Both dialog helpers close through
 * ShareDialogCancelListener.
 */
package cqmsw.zsq.client3790805;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.MenuSection;
import unnamed.ShareAdapter;
import unnamed.ShareDialogCancelListener;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;

/**
 * Shares the "ActionItem" extra with its "Title" (and "ImageURL") to the target that the user
 * picks; the server records the share.
 */
public class ShareActivity extends Activity {
	/**
	 * This raw list holds ShareItem objects in display order. The adapter receives this same list.
	 */
	private List shareItems = new ArrayList();
	private boolean sharing;
	private LoadingDialog loadingDialog;
	private MenuSection shareResult;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_list);
		handler = new Handler();
		// The last argument (1 to 4) tells the targets apart. The order of these adds is the row
		// order.
		shareItems.add(new ShareItem(this, Integer.valueOf(R.drawable.share_wechat), getString(R.string.share_wechat), 1));
		shareItems.add(new ShareItem(this, Integer.valueOf(R.drawable.share_moments), getString(R.string.share_moments), 2));
		shareItems.add(new ShareItem(this, Integer.valueOf(R.drawable.share_weibo), getString(R.string.share_weibo), 3));
		shareItems.add(new ShareItem(this, Integer.valueOf(R.drawable.share_qq), getString(R.string.share_qq), 4));
		ListView list = (ListView) findViewById(R.id.share_list);
		list.setAdapter(new ShareAdapter(this, this, shareItems));
		list.setOnItemClickListener(new ShareItemClickListener(this));
	}

	public static List getShareItems(ShareActivity a) {
		return a.shareItems;
	}

	public static boolean isSharing(ShareActivity a) {
		return a.sharing;
	}

	public static void setSharing(ShareActivity a, boolean value) {
		a.sharing = value;
	}

	public static LoadingDialog getLoadingDialog(ShareActivity a) {
		return a.loadingDialog;
	}

	public static void setLoadingDialog(ShareActivity a, LoadingDialog dialog) {
		a.loadingDialog = dialog;
	}

	public static ActionItem getActionItem(ShareActivity a) {
		ActionItem item = (ActionItem) a.getIntent().getSerializableExtra("ActionItem");
		// With no "ActionItem" extra, an empty ActionItem is returned instead of null.
		return item == null ? new ActionItem() : item;
	}

	public static String getShareTitle(ShareActivity a) {
		return extra(a, "Title");
	}

	public static String getImageUrl(ShareActivity a) {
		return extra(a, "ImageURL");
	}

	public static String getDescription(ShareActivity a) {
		return extra(a, "Description");
	}

	private static String extra(ShareActivity a, String name) {
		String value = a.getIntent().getStringExtra(name);
		// A missing extra becomes "", so callers can concatenate without null checks.
		return value == null ? "" : value;
	}

	public static MenuSection getShareResult(ShareActivity a) {
		return a.shareResult;
	}

	public static void setShareResult(ShareActivity a, MenuSection result) {
		a.shareResult = result;
	}

	public static Handler getHandler(ShareActivity a) {
		return a.handler;
	}

	public static void showMessage(ShareActivity a, Context context, String message) {
		new AlertDialog.Builder(context).setTitle(R.string.app_title).setMessage(message)
				.setPositiveButton(R.string.ok_string, new ShareDialogCancelListener(a)).show();
	}

	/**
	 * This differs from showMessage only by the icon and the load-failed title.
	 */
	public static void showError(ShareActivity a, Context context, String message) {
		new AlertDialog.Builder(context).setIcon(R.drawable.icon).setTitle(R.string.load_failed_string)
				.setMessage(message).setPositiveButton(R.string.ok_string, new ShareDialogCancelListener(a)).show();
	}
}
