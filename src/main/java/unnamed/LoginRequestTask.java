/*
 * Performs phone-and-code login on a worker thread. It reads both inputs, calls the login endpoint
 * and wraps the reply in a LoginResponse. On success it stores the user, the login string and both
 * order list URLs in static fields and then posts LoginSuccessTask. A failed status posts
 * LoginFailureTask, and any exception posts a load-failed toast.
 */
package unnamed;

import android.widget.Toast;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.MyApplication;
import cqmsw.zsq.client3790805.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginRequestTask implements Runnable {

	LoginRequestTask(PhoneLoginClickListener clickListener) {
		listener = clickListener;
	}

	@Override
	public final void run() {
		try {
			BaseActivity baseactivity = WeShopLoginView.getActivity(listener.loginView);
			// The inputs are read on the worker thread that PhoneLoginClickListener started, so
			// they hold whatever the fields contain when the thread runs.
			String phone = WeShopLoginView.getPhoneInput(listener.loginView).getText()
					.toString();
			String code = WeShopLoginView.getCodeInput(listener.loginView).getText()
					.toString();

			// Both values are URL-encoded so that characters such as & or + in the input cannot
			// break the query string; the common parameters are appended last.
			String url = UrlBuilder.getBaseUrl(baseactivity, "")
					+ "/weshop/login/WsUserLoginByPhone."
					+ UrlBuilder.extension
					+ "?"
					+ "phone="
					+ URLEncoder.encode(phone)
					+ "&code="
					+ URLEncoder.encode(code)
					+ UrlBuilder.getCommonParams(baseactivity);

			LoginResponse loginresponse = new LoginResponse(HttpClient
					.request(baseactivity, url, 0, true, false));

			if (loginresponse.status.success) {
				// These statics are set before the success task is posted, so
				// OrderListClickListener and SecondOrderListClickListener can read the new URLs
				// once the login screen has closed.
				MyApplication.loginUser = loginresponse.user;
				UrlBuilder.loginString = loginresponse.loginString;
				MyApplication.orderListUrl = loginresponse.orderListUrl;
				MyApplication.secondOrderListUrl = loginresponse.secondOrderListUrl;
				WeShopLoginView.getHandler(listener.loginView).post(new LoginSuccessTask(this, loginresponse));
			} else {
				WeShopLoginView.getHandler(listener.loginView).post(new LoginFailureTask(this, loginresponse));
			}
		} catch (Exception e) {
			// Network or parse errors show the loading-failed message, and the login screen stays open.
			e.printStackTrace();
			WeShopLoginView.getHandler(listener.loginView).post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(WeShopLoginView.getActivity(listener.loginView), R.string.load_failed_string, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	final PhoneLoginClickListener listener;
}
