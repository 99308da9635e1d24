/*
 * Posted to the UI thread when the logout request reports success. It clears the in-memory and
 * saved login string and returns result 10099 with isFromUserInfo to the caller. It then shows a
 * toast and finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cqmsw.zsq.client3790805.OptionListActivity;
import cqmsw.zsq.client3790805.R;

final class LogoutSuccessTask implements Runnable {

	LogoutSuccessTask(LogoutTask owner) {
		this.owner = owner;
	}

	public final void run() {
		UrlBuilder.loginString = "";
		// Only loginstr is cleared here; the saved username and password are left in place.
		this.owner.owner.owner.adapter.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "").commit();
		Intent currentIntent = new Intent();
		currentIntent.putExtra("isFromUserInfo", this.owner.owner.owner.adapter.activity.isFromUserInfo);
		this.owner.owner.owner.adapter.activity.setResult(10099, currentIntent);
		//退出登录成功
		Toast.makeText(this.owner.owner.owner.adapter.activity, this.owner.owner.owner.adapter.activity.getString(R.string.category_logout_done), Toast.LENGTH_SHORT).show();
		this.owner.owner.owner.adapter.activity.finish();
		// finish() only schedules the close, so the progress dialog is still attached and can be
		// dismissed here.
		OptionListActivity.getProgressDialog(this.owner.owner.owner.adapter.activity).dismiss();
	}

	private LogoutTask owner;
}
