package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * Tap on the "not loaded" panel: asks whether to load the content again.
 */
public final class ReloadPromptClickListener implements View.OnClickListener {
	final ErrorDialogRunnable holder;

	public ReloadPromptClickListener(ErrorDialogRunnable _holder) {
		holder = _holder;
	}

	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(holder.activity).setIcon(R.drawable.icon)
			.setTitle(R.string.app_title)
			.setMessage(R.string.reload_prompt_string)
			.setPositiveButton(R.string.retry_string, new ReloadContentListener(this))
			.setNegativeButton(R.string.cancel_string, null)
			.show();
	}
}
