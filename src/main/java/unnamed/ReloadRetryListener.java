/*
 * Retry button of the error dialog: it marks the activity as loading and runs its content loader
 * on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.main;

/**
 * 重试载入内容
 *
 */
final class ReloadRetryListener implements DialogInterface.OnClickListener {

    /**
     * 异常提示
     */
    private ErrorDialogRunnable owner;
	
	/**
	 * @param _owner	异常提示
	 */
	ReloadRetryListener(ErrorDialogRunnable _owner) {
		owner = _owner;
	}
	
	/**
	 * {@inheritDoc}
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AddressService.logInfo("loadContent Start 4");
		// Uses the activity stored on the owning ErrorDialogRunnable and sets the loading flag
		// before the thread starts.
		main.setLoading(owner.activity, true);
		new Thread(main.getContentLoader(owner.activity)).start();
		
	}

}
