package cqmsw.zsq.client3790805;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cqmsw.zsq.client3790805.component.AlertDialogActivity;

/**
 * Opened by the new-content notification: shows the newest content and offers to open the app.
 */
public class AlarmAlert extends AlertDialogActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CheckAlarmReceiver.pendingCount = 0;
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(1);
		showAlert(new AlertDialog.Builder(this).setIcon(R.drawable.icon)
			.setTitle(R.string.new_content_string)
			.setMessage(getIntent().getStringExtra("NewContent"))
			.setPositiveButton(R.string.alarm_view_string, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(AlarmAlert.this, main.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					finish();
				}
			})
			.setNegativeButton(R.string.alarm_close_string, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			}));
	}
}
