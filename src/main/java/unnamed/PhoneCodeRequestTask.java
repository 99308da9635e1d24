/*
 * Requests a verification code for the entered phone number. It builds the send-code URL from the
 * encoded phone and the common parameters, and reads the StatusInfo object of the reply. When the
 * status is not successful, it posts a PhoneCodeResultTask to show the message. Any exception
 * posts an alert with the load-failed text.
 */
package unnamed;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.view.WeShopLoginView;

import java.net.URLEncoder;

final class PhoneCodeRequestTask implements Runnable {

	PhoneCodeRequestTask(PhoneCodeClickListener phonecodeclicklistener) {
		listener = phonecodeclicklistener;
	}

	@Override
	public final void run() {
		try {
			BaseActivity baseactivity = WeShopLoginView.getActivity(listener.loginView);
			// The phone is read again here rather than passed in, so it is whatever the input
			// holds when this thread runs.
			String phone = WeShopLoginView.getPhoneInput(listener.loginView).getText().toString();
			String url = UrlBuilder.getBaseUrl(baseactivity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + UrlBuilder.extension + "?" + "phone=" + URLEncoder.encode(phone) + UrlBuilder.getCommonParams(baseactivity);
			// Only the StatusInfo part of the response is parsed; the rest of the reply is not
			// used.
			JsonStatusParser jsonstatusparser = new JsonStatusParser(HttpClient.request(baseactivity, url, 0, true, false).getObject("StatusInfo"));
			// Only a failed status or an exception posts back to the UI, so success shows nothing.
			if (!jsonstatusparser.success)
				WeShopLoginView.getHandler(listener.loginView).post(new PhoneCodeResultTask(this, jsonstatusparser));
		} catch (Exception exception) {
			exception.printStackTrace();
			WeShopLoginView.getHandler(listener.loginView).post(new Runnable() {
				@Override
				public void run() {
					BaseActivity activity = WeShopLoginView.getActivity(listener.loginView);
					WeShopLoginView.showAlert(listener.loginView, activity, activity.getString(R.string.load_failed_string));
				}
			});
		}
	}

	final PhoneCodeClickListener listener;
}
