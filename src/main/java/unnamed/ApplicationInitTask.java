/*
 * When run, clears the application's initializing flag through MyApplication.setInitializing.
 */
package unnamed;

import cqmsw.zsq.client3790805.MyApplication;

public final class ApplicationInitTask implements Runnable {

	private MyApplication application;

	public ApplicationInitTask(MyApplication application) {
		this.application = application;
	}

	@Override
	public final void run() {
		MyApplication.setInitializing(application, false);
	}
}
