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
		// Duration 0 is Toast.LENGTH_SHORT. The message is shown first, then the login activity
		// closes.
		Toast.makeText(WeShopLoginView.getActivity(parent.listener.loginView),
				response.status.message, 0).show();
		WeShopLoginView.getActivity(parent.listener.loginView).finish();
	}

	private LoginRequestTask parent;
	private LoginResponse response;
}
