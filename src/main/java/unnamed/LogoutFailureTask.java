/*
 * Runs on the UI thread after a failed or thrown logout request. It shows the logout-error toast
 * and dismisses the progress dialog that LogoutConfirmListener opened.
 */
package unnamed;

import android.widget.Toast;

import cqmsw.zsq.client3790805.OptionListActivity;
import cqmsw.zsq.client3790805.R;

final class LogoutFailureTask implements Runnable {
	LogoutFailureTask(LogoutTask owner){
		this.owner = owner;
	}
	
	public void run() {
		//退出登录失败
		Toast.makeText(this.owner.owner.owner.adapter.activity, this.owner.owner.owner.adapter.activity.getString(R.string.category_logout_error), Toast.LENGTH_SHORT).show();
		OptionListActivity.getProgressDialog(this.owner.owner.owner.adapter.activity).dismiss();
	}
	private LogoutTask owner;
}
