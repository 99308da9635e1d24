/*
 * Handles the confirm button of the log-off dialog by wiping login state in two places. It clears
 * the in-memory UrlBuilder.loginString and empties loginstr, username and password in the login
 * preferences. It then resets TSID and haveSend in the app's default preference file. Finally it
 * sets result code 1 and finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class ClearLoginListener implements DialogInterface.OnClickListener {
	ClearLoginListener(UserInfoClickListener owner){
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		UrlBuilder.loginString = "";
		SharedPreferences.Editor shareEditor = (this.owner).layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		shareEditor.putString("loginstr", "");
		shareEditor.putString("username", "");
		shareEditor.putString("password", "");
		// commit() writes synchronously, so the cleared credentials are on disk before the
		// activity finishes.
		shareEditor.commit();
		this.owner.layout.activity.setResult(1);
		SharedPreferences allPreferences  = ((owner).layout.activity.getBaseContext()).getSharedPreferences("cqmsw.zsq.client3790805_preferences", Context.MODE_PRIVATE);
		PreferenceWriter writer = new PreferenceWriter(allPreferences);
		writer.putString("TSID", "");
		writer.putBoolean("haveSend", false);
		(this.owner).layout.activity.finish();
   
	}
	
	private UserInfoClickListener owner;
}
