/*
 * Dismisses the dialog on any button; each of the three constructors lets a different chrome
 * client build it, and none keeps its argument.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes a page's script alert.
 */
final class JsAlertCloseListener implements DialogInterface.OnClickListener {

	JsAlertCloseListener(ContentFileChooserChromeClient client) {
	}

	JsAlertCloseListener(FileChooserChromeClient client) {
	}

	JsAlertCloseListener(InnerWebChromeClient client) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
