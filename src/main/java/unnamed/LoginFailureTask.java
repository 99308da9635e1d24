/*
 * Runs on the login view's handler after LoginRequestTask receives a failed status, and shows the
 * server's status message as a short toast while the login screen stays open.
 */
package unnamed;

import android.widget.Toast;

import cqmsw.zsq.client3790805.view.WeShopLoginView;

final class LoginFailureTask implements Runnable {

	LoginFailureTask(LoginRequestTask loginrequesttask,
			LoginResponse loginresponse) {
		parent = loginrequesttask;
		response = loginresponse;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(parent.listener.loginView),
				response.status.message, Toast.LENGTH_SHORT).show();
	}

	private LoginRequestTask parent;
	private LoginResponse response;
}
