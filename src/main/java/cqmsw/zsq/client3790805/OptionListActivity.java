/*
 * Reads two flags from the intent and sets the content to an OptionListLayout given the activity.
 * initMenu dereferences menuList, so it must run only after menuList has been assigned. Each row
 * carries an int code passed to OptionItem. The progress dialog is created on first request and
 * reused afterwards.
 */
package cqmsw.zsq.client3790805;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;
import unnamed.UrlBuilder;

/**
 * The options: home, account, notification settings, update check, about, cache, log out.
 */
public class OptionListActivity extends Activity {
	public ListView menuList;
	public boolean isFromUserInfo;
	public Handler handler;
	private boolean hideAccount;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		isFromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		hideAccount = getIntent().getBooleanExtra("HideAccount", false);
		setTitle(R.string.settings_string);
		setContentView(new OptionListLayout(this, this));
	}

	/** The rows; the account row is left out when it is hidden or the user came from it. */
	public static void initMenu(OptionListActivity activity) {
		ArrayList items = new ArrayList();
		items.add(new OptionItem(activity, activity.getString(R.string.option_home), 1));
		// With both flags false and a login string present, the rows are codes 1, 5, 2, 3, 4, 6,
		// 7. With HideAccount true, they are 1, 2, 3, 4, 6.
		if (!activity.hideAccount && !activity.isFromUserInfo) {
			items.add(new OptionItem(activity, activity.getString(R.string.option_account), 5));
		}
		items.add(new OptionItem(activity, activity.getString(R.string.option_notification), 2));
		items.add(new OptionItem(activity, activity.getString(R.string.option_update), 3));
		items.add(new OptionItem(activity, activity.getString(R.string.option_about), 4));
		items.add(new OptionItem(activity, activity.getString(R.string.option_clear_cache), 6));
		// The log-out row needs a non-empty UrlBuilder.loginString and an account section that is
		// not hidden.
		if (!activity.hideAccount && UrlBuilder.loginString.length() > 0) {
			items.add(new OptionItem(activity, activity.getString(R.string.option_logout), 7));
		}
		activity.menuList.setAdapter(new OptionListAdapter(activity, activity, items));
	}

	public static Dialog getProgressDialog(OptionListActivity activity) {
		// Built once, on the first call, and kept; it is not cancelable, so the back key leaves it
		// open, and callers show and dismiss it themselves.
		if (activity.progressDialog == null) {
			activity.progressDialog = new ProgressDialog(activity);
			activity.progressDialog.setMessage(activity.getString(R.string.loading_string));
			activity.progressDialog.setCancelable(false);
		}
		return activity.progressDialog;
	}
}
