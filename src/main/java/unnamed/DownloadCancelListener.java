/*
 * A dialog button handler that only dismisses its dialog; none of its constructors keeps the
 * owner.
 */
package unnamed;

import android.content.DialogInterface;

final class DownloadCancelListener implements DialogInterface.OnClickListener {
	DownloadCancelListener(DownloadPromptListener _owner) {
	}

	DownloadCancelListener(ModuleDownloadListener _owner) {
	}

	DownloadCancelListener(InnerDownloadListener owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
