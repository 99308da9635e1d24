package unnamed;

import android.content.DialogInterface;

/** Closes the shake error dialog; the next shake tries again. */
final class ShakeErrorCancelListener implements DialogInterface.OnClickListener {

	ShakeErrorCancelListener(ShakeErrorDialogTask task) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
