/*
 * Posted by LoginRequestTask after a successful login, when the login state has already been
 * stored; on the login view's handler it toasts the server message and closes the login activity.
 */
package unnamed;

import android.widget.Toast;

import cqmsw.zsq.client3790805.view.WeShopLoginView;

final class LoginSuccessTask implements Runnable {

	LoginSuccessTask(LoginRequestTask loginrequesttask, LoginResponse loginresponse) {
		parent = loginrequesttask;
		response = loginresponse;
	}

	@Override
	public final void run() {
		// The message is shown first, then the login activity closes.
		Toast.makeText(WeShopLoginView.getActivity(parent.listener.loginView),
				response.status.message, Toast.LENGTH_SHORT).show();
		WeShopLoginView.getActivity(parent.listener.loginView).finish();
	}

	private LoginRequestTask parent;
	private LoginResponse response;
}
