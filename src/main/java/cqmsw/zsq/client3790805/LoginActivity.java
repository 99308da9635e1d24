/*
 * Places the login form in BaseActivity's container, and exposes through a static getter a handler
 * bound to the thread that created the activity.
 */
package cqmsw.zsq.client3790805;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginFormView;

public class LoginActivity extends BaseActivity {
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		container.addView(new LoginFormView(this, this));
	}

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}
}
