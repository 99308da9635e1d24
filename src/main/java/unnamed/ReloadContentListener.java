/*
 * Dialog button handler that reloads content: it marks the holder's activity as loading, then runs
 * its content loader on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.main;

/**
 * 重新载入内容
 *
 */
final class ReloadContentListener implements DialogInterface.OnClickListener {
	
	/**
	 * 主窗体
	 */
	private ReloadPromptClickListener owner;
	/**
	 * 
	 * @param _owner	父窗体
	 */
	ReloadContentListener(ReloadPromptClickListener _owner) {
		owner = _owner;
	}
	
	/** 
	 * {@inheritDoc}
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AddressService.logInfo("loadContent Start 5");
		// Loading is flagged before the thread starts, so the flag is already set when the loader
		// runs.
		main.setLoading(owner.holder.activity, true);
    	new Thread(main.getContentLoader(owner.holder.activity)).start();
		
	}
}
