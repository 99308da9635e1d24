/*
 * Worker step of loading logistics. It queries tracking data for the selected item's logistic
 * code, dismisses the progress dialog and posts a LogisticParseTask with the result to the view's
 * handler. On an exception it dismisses the dialog and prints the trace.
 */
package unnamed;

import android.content.Context;

import cqmsw.zsq.client3790805.view.WeShopLogisticView;

final class LogisticLoadTask implements Runnable {

	LogisticLoadTask(LogisticDayClickListener logisticdayclicklistener) {
		listener = logisticdayclicklistener;
	}

	@Override
	public final void run() {
		try {
			LogisticResult logisticresult = AddressService
					.queryLogistic((Context) WeShopLogisticView.getActivity(listener.view),
							listener.query.logisticCode);
			WeShopLogisticView.getProgressDialog(listener.view).dismiss();
			WeShopLogisticView.getHandler(listener.view).post(
					new LogisticParseTask(this, logisticresult));
		} catch (Exception exception) {
			WeShopLogisticView.getProgressDialog(listener.view).dismiss();
			exception.printStackTrace();
		}
	}

	final LogisticDayClickListener listener;
}
