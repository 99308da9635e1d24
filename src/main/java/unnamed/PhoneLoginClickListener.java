/*
 * Login button handler. It hides the soft keyboard using the code input's window token, then runs
 * LoginRequestTask on a new thread so that the network call stays off the UI thread.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopLoginView;

public final class PhoneLoginClickListener implements View.OnClickListener {

	public PhoneLoginClickListener(WeShopLoginView view) {
		loginView = view;
	}

	@Override
	public final void onClick(View v) {
		WeShopLoginView.getInputMethodManager(loginView).hideSoftInputFromWindow(
				WeShopLoginView.getCodeInput(loginView).getWindowToken(), 0);
		new Thread(new LoginRequestTask(this)).start();
	}

	final WeShopLoginView loginView;
}
