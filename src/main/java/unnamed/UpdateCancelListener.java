/*
 * Closes the update dialog with no other effect; the owner is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class UpdateCancelListener implements DialogInterface.OnClickListener {
	UpdateCancelListener(UpdateDialogRunnable _owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
