/*
 * Runs on a background thread and calls the logout endpoint, then reads its StatusInfo object. It
 * posts LogoutSuccessTask or LogoutFailureTask to the activity's handler so the UI work happens on
 * the main thread.
 */
package unnamed;

import cqmsw.zsq.client3790805.OptionListActivity;

final class LogoutTask implements Runnable {
	LogoutTask(LogoutConfirmListener owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		OptionListActivity activity;
		try {
			activity = this.owner.owner.adapter.activity;
			
			// The URL is the base URL, then /weshop/login/WsUserLogout.<extension>, then ? and the
			// common parameters.
			String requestUrl = UrlBuilder.getBaseUrl(activity, "") + "/weshop/login/WsUserLogout."
					+ UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(activity);
			JsonStatusParser result = new JsonStatusParser(
					HttpClient.request(activity, requestUrl, 0, true, false).getObject("StatusInfo"));
			if (result.success) {
				this.owner.owner.adapter.activity.handler.post(new LogoutSuccessTask(this));
			} else {
				this.owner.owner.adapter.activity.handler.post(new LogoutFailureTask(this));
			}
		} catch (Exception e) {
			// Any exception is reported the same way as a failed status, so exactly one task is
			// posted per run.
			this.owner.owner.adapter.activity.handler.post(new LogoutFailureTask(this));
		}
		return;

	}

	final LogoutConfirmListener owner;
}
