package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The non-cancelable "Loading..." dialog that the loaders show while they fetch.
 */
public class LoadingDialog {

	private ProgressDialog dialog;

	private LoadingDialog(Context context) {
		dialog = new ProgressDialog(context);
		dialog.setMessage(context.getString(R.string.loading_string));
		dialog.setCancelable(false);
	}

	public static LoadingDialog create(Context context) {
		return new LoadingDialog(context);
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		try {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		} catch (Exception e) {
			// the window may already be gone
		}
	}
}
