/*
 * Positive button of the update dialog: it records the last message id and check date in the
 * update prefs, then opens the download URL with an ACTION_VIEW intent when one is set.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cqmsw.zsq.client3790805.main;

/**
 * 更新提示
 *
 */
final class UpdateConfirmListener implements DialogInterface.OnClickListener {
    /**
     * 升级提示数据
     */
    private UpdateDialogRunnable owner;
    /**
     * 
     * @param _owner 升级提示数据
     */
    UpdateConfirmListener(UpdateDialogRunnable _owner) {
        owner = _owner;
    }
    
	/** 
	 * {@inheritDoc}
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The id and date are saved before the URL check, so they are stored even when there is
		// nothing to open.
		main.getUpdatePrefs(owner.activity).
        	    putString("NotifyLastID", owner.lastId);
		main.getUpdatePrefs(owner.activity).
        	    putString("NotifyLastCheckDate", owner.lastCheckDate);
		if(!owner.downloadUrl.equals(""))
		{
			// The system picks the app that handles the URL, typically a browser.
			Intent downloadIntent = new Intent(
					Intent.ACTION_VIEW, Uri.parse(owner.downloadUrl));
			owner.activity.startActivity(downloadIntent);
		}
		
	}
}
