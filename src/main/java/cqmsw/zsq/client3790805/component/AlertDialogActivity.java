package cqmsw.zsq.client3790805.component;

import android.app.Activity;
import android.app.AlertDialog;

import unnamed.BackKeyDismissListener;

/**
 * An activity that is only a dialog: Back closes both.
 */
public class AlertDialogActivity extends Activity {
	protected void showAlert(AlertDialog.Builder builder) {
		AlertDialog dialog = builder.create();
		dialog.setOnKeyListener(new BackKeyDismissListener(this));
		dialog.show();
	}
}
