/*
 * Shows an OK/Cancel dialog when the web mode's menu button is tapped. OK goes to
 * ExitDialogClickListener, which is given this listener and can read its package-visible task
 * field; Cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * The HTML mode's menu button: asks whether to leave the app.
 */
final class WebViewMenuListener implements View.OnClickListener {
	final WebViewInitTask task;

	WebViewMenuListener(WebViewInitTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(task.loader.activity).setIcon(R.drawable.icon).setTitle(R.string.app_title)
				.setMessage(R.string.web_exit_prompt)
				.setPositiveButton(R.string.ok_string, new ExitDialogClickListener(this))
				.setNegativeButton(R.string.cancel_string, null).show();
	}
}
