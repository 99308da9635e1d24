/*
 * Dialog button listener whose click does nothing itself; AlertDialog still dismisses after a
 * button press, and the activity argument is dropped.
 */
package unnamed;

import android.content.DialogInterface;

import cqmsw.zsq.client3790805.ShareActivity;

public final class ShareDialogCancelListener implements
		DialogInterface.OnClickListener {
	public ShareDialogCancelListener(ShareActivity activity) {
		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}

}
