/*
 * Handles taps on the user-info login button, where the login string captured at construction
 * decides which dialog appears. A non-empty string offers to log off, with ClearLoginListener on
 * confirm. An empty one offers login, later or cancel through the UserInfoDialog listeners. Since
 * loginStr is captured once, the dialog reflects the state when the layout was built.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.UserInfoActivity;

final class UserInfoClickListener implements View.OnClickListener {
	final UserInfoLayout layout;
	private String loginStr;
	
	/**
	 * The userInfoActivity argument is not stored; the dialogs use layout.activity instead.
	 */
	UserInfoClickListener(UserInfoLayout owner, UserInfoActivity userInfoActivity, String loginStr){
		this.layout = owner;
		this.loginStr = loginStr;
	}

	@Override
	public final void onClick(View view) {
		// loginStr must be non-null; UserInfoLayout reads it with an empty default.
		if(!loginStr.equals("")){
			new AlertDialog.Builder(this.layout.activity)
			.setIcon(R.drawable.icon)
			.setTitle(R.string.str_prompt)
			.setMessage(R.string.if_logoff)
			.setPositiveButton(R.string.str_confirm, new ClearLoginListener(this))
			.setNegativeButton(R.string.str_cancel, new UserInfoDialogCancel(this))
			.show();
		}else{
			new AlertDialog.Builder(layout.activity)
            .setIcon(R.drawable.icon)
            .setTitle(R.string.str_prompt)
            .setMessage(layout.activity.getString(R.string.login_first_operate))
            .setPositiveButton(R.string.login_button, new UserInfoDialogRegister(this))
            .setNeutralButton(R.string.login_next, new UserInfoDialogNeutral(this))
            .setNegativeButton(R.string.login_cancel, new UserInfoDialogCancelGuest(this))
            .show();
		}
		
	}

}
