/*
 * Loads a list in the background and opens it in BaseActivity. The constructor shows a
 * LoadingDialog immediately, doInBackground fetches page 1 of 20 entries for
 * actionItem.actionParam through AddressService, and onPostExecute dismisses the dialog and either
 * shows an error through ActionRouter or starts BaseActivity with the result, the action item and
 * innerItem as extras. The context is cast to Activity when showing errors or starting for a
 * result, so callers pass an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.component.LayoutRelative;

/**
 * Fetches the logged-in user's orders of one filter type (the item's actionParam), then opens
 * them in BaseActivity: openMode 0 starts it, 1 starts it for a result.
 */
public final class FilterRequestTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private int openMode;
	private ChildPopupArgs innerItem;
	private LoadingDialog loadingDialog;

	public FilterRequestTask(Context context, ActionItem actionItem, int openMode, ChildPopupArgs innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.openMode = openMode;
		this.innerItem = innerItem;
		// The dialog is shown here rather than in onPreExecute, so it appears as soon as the task
		// is built, before execute is called.
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			return AddressService.fetchFilterList(context, actionItem.actionParam, 1, 20);
		} catch (Exception e) {
			// Any failure is logged and becomes a null result, which onPostExecute reports with
			// the generic load-failed text.
			AddressService.logError("FilterRequestTask", "load failed", e);
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object value) {
		// Dismissed first so it closes on every outcome.
		loadingDialog.dismiss();
		FilterListResult result = (FilterListResult) value;
		if (result == null) {
			ActionRouter.showError((Activity) context, context.getString(R.string.load_failed_string), null);
		} else if (!result.status.success) {
			ActionRouter.showError((Activity) context, result.status.message, result.status);
		} else {
			Intent intent = new Intent(context, BaseActivity.class);
			// FilterListResult is Serializable, which is how it travels as an extra.
			intent.putExtra("FilterList", result);
			intent.putExtra("ActionItem", actionItem);
			intent.putExtra("InnerItem", innerItem);
			// openMode 1 starts for a result with a fixed request code; any other value uses a
			// plain start.
			if (openMode == 1) {
				((Activity) context).startActivityForResult(intent, 60234);
			} else {
				context.startActivity(intent);
			}
		}
	}
}
