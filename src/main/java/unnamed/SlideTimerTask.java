/*
 * Timer task that posts message 1 to the page layout's handler, so the page flip runs on the
 * handler's thread rather than the timer's.
 */
package unnamed;

import android.os.Message;

import cqmsw.zsq.client3790805.component.ModulePageLayout;

import java.util.TimerTask;

public final class SlideTimerTask extends TimerTask{
	private ModulePageLayout layout;

	public SlideTimerTask(ModulePageLayout layout) {
		super();
		this.layout = layout;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		layout.handler.sendMessage(message);
	}
}
