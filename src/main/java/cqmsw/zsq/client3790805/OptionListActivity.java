package cqmsw.zsq.client3790805;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;

public class OptionListActivity extends Activity {
	public Handler handler = new Handler();
	public boolean isFromUserInfo;
	private ProgressDialog progressDialog;

	public static Dialog getProgressDialog(OptionListActivity activity) {
		if (activity.progressDialog == null) {
			activity.progressDialog = new ProgressDialog(activity);
			activity.progressDialog.setMessage(activity.getString(R.string.loading_string));
			activity.progressDialog.setCancelable(false);
		}
		return activity.progressDialog;
	}
}
