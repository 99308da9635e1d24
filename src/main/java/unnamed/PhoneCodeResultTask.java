/*
 * Posted by PhoneCodeRequestTask when the send-code status is not successful; on the login view's
 * handler it shows the server's message in the login view's alert.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopLoginView;

final class PhoneCodeResultTask implements Runnable {

	PhoneCodeResultTask(PhoneCodeRequestTask phonecoderequesttask, JsonStatusParser jsonstatusparser) {
		parent = phonecoderequesttask;
		result = jsonstatusparser;
	}

	@Override
	public final void run() {
		WeShopLoginView.showAlert(parent.listener.loginView, WeShopLoginView.getActivity(parent.listener.loginView), result.message);
	}

	private PhoneCodeRequestTask parent;
	private JsonStatusParser result;
}
