/*
 * Handles the send-code button. It checks that the phone input is non-empty and exactly 11
 * characters long, showing a long toast otherwise, and then requests a code on a new thread and
 * starts a countdown from 60 on the button.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cqmsw.zsq.client3790805.view.WeShopLoginView;

public final class PhoneCodeClickListener implements View.OnClickListener {

	public PhoneCodeClickListener(WeShopLoginView WeShopLoginView) {
		loginView = WeShopLoginView;
	}

	@Override
	public final void onClick(View v) {
		if (WeShopLoginView.getPhoneInput(loginView).getText().length() == 0) {
			Toast.makeText(WeShopLoginView.getActivity(loginView),
					R.string.phone_empty,
					Toast.LENGTH_LONG).show();

		} else if (WeShopLoginView.getPhoneInput(loginView).getText().length() != 11) {
			Toast.makeText(WeShopLoginView.getActivity(loginView),
					R.string.phone_invalid,
					Toast.LENGTH_LONG).show();
		} else {
			new Thread(new PhoneCodeRequestTask(this)).start();

			// Running on the thread pool executor keeps the countdown from queuing behind other
			// AsyncTasks; it starts at the same time as the request, whatever the request's
			// outcome.
			new SendCodeCountdownTask(loginView).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] { 60 });
		}

	}

	final WeShopLoginView loginView;
}
