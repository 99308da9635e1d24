/*
 * Closes the dialog and finishes its activity when the back key is pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cqmsw.zsq.client3790805.component.AlertDialogActivity;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
	private AlertDialogActivity activity;

	public BackKeyDismissListener(AlertDialogActivity alertDialogActivity) {
		activity = alertDialogActivity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog.dismiss();
			activity.finish();
		}
		// Returning true for every key code consumes all key events, not only back.
		return true;
	}

}
