/*
 * Shows an error dialog whose message is the exception's message, with a retry button and an exit
 * button. The retry listener reads the activity from this object to reload content.
 */
package unnamed;

import android.app.AlertDialog;

import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.main;

/**
 * 异常提示
 *
 */
public final class ErrorDialogRunnable implements Runnable {
    /**
     * 主窗体
     */
    final main activity;
    /**
     * 异常信息
     */
    private Exception error;
    /**
     * 构造函数
     * @param _activity	父窗体
     * @param e	在提示中说明的异常
     */
    public ErrorDialogRunnable(main _activity, Exception e) {
        activity = _activity;
        // Its getMessage() text becomes the dialog body.
        error = e;
    }
    
	/** 
	 * {@inheritDoc}
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		// Builds and shows a dialog, so run must execute on the main thread.
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon)
			.setTitle(R.string.app_title)
			.setMessage(error.getMessage())
			.setPositiveButton(R.string.retry_string,
				new ReloadRetryListener(this))
				.setNegativeButton(R.string.exit_string,
				new ErrorCancelListener(this))
				.show();
		
	}
}
