/*
 * Finishes the owner's activity when its dialog button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

final class ErrorCancelListener implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable owner;

	ErrorCancelListener(ErrorDialogRunnable _owner) {
		owner = _owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.activity.finish();
	}
}
