/*
 * Counts the send-code button down once a second. onPreExecute disables the button, the background
 * loop publishes each remaining second so the button is relabelled from the wait template, and
 * onPostExecute re-enables the button with its normal label.
 */
package unnamed;

import android.os.AsyncTask;

import cqmsw.zsq.client3790805.view.WeShopLoginView;

public final class SendCodeCountdownTask extends AsyncTask {

	SendCodeCountdownTask(WeShopLoginView weshoploginview) {
		loginView = weshoploginview;
	}

	@Override
	protected final Object doInBackground(Object aobj[]) {
		return countdown((Integer[]) aobj);
	}

	@Override
	protected final void onPostExecute(Object obj) {
		WeShopLoginView.getSendCodeButton(loginView).setEnabled(true);
		WeShopLoginView.getSendCodeButton(loginView)
				.setText(R.string.send_code);
	}

	@Override
	protected final void onProgressUpdate(Object aobj[]) {
		// The published array holds one value, which replaces # in the wait string.
		Integer ainteger[] = (Integer[]) aobj;
		WeShopLoginView
				.getSendCodeButton(loginView)
				.setText(
						WeShopLoginView
								.getActivity(loginView)
								.getString(
										R.string.send_code_wait)
								.replace("#", String.valueOf(ainteger[0])));
	}

	@Override
	protected final void onPreExecute() {
		WeShopLoginView.getSendCodeButton(loginView).setEnabled(false);
	}

	/**
	 * Publishes every value from the start down to 0 inclusive and sleeps a second after each, so
	 * a start of 60 shows 60 through 0 and takes about 61 seconds.
	 */
	private Void countdown(Integer ainteger[]) {
		int i = ainteger[0];
		for (; i >= 0; i--) {
			Integer ainteger1[] = new Integer[1];
			ainteger1[0] = i;
			publishProgress(ainteger1);
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException interruptedexception) {
				// An interrupt only shortens that one wait; the loop continues with the next
				// value.
				interruptedexception.printStackTrace();
			}
		}

		return null;
	}

	private WeShopLoginView loginView;
}
