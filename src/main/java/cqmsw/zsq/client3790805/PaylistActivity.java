/*
 * Parses the channel list from the action item's data, then builds the page in code: a title text
 * and a list whose adapter is given the activity. Other pay classes reach the progress dialog, the
 * pay response and the result handler through static accessors. onActivityResult answers request 0
 * with an alert, and only on success does its button carry a dismiss listener.
 */
package cqmsw.zsq.client3790805;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.PayChannel;
import unnamed.PayChannelAdapter;
import unnamed.PayDismissListener;
import unnamed.PayResponse;
import unnamed.PayResultHandler;

/**
 * Pays for an action ("ActionItem": its data lists the channels, [{"id", "title"}]) through one of
 * its pay channels; a payment that goes through ends the screen with the action's uiControl.
 */
public class PaylistActivity extends Activity {
	public ArrayList payChannels = new ArrayList();
	public ActionItem actionItem;
	private ProgressDialog progressDialog;
	private PayResponse payResponse;
	/**
	 * Created with the activity while the activity is constructed on the main thread, so messages
	 * to it are handled there.
	 */
	private final Handler payHandler = new PayResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		try {
			JSONArray channels = new JSONArray(actionItem.data);
			for (int i = 0; i < channels.length(); i++) {
				// Each entry needs a string "title" and an int "id"; the first bad entry throws
				// and ends the loop, keeping earlier channels. For example,
				// [{"id":1,"title":"A"},{"title":"B"}] leaves one channel, and the page still
				// shows.
				payChannels.add(new PayChannel(this, channels.getJSONObject(i).getString("title"),
						channels.getJSONObject(i).getInt("id")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		setTitle(actionItem.title);
		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(actionItem.title);
		title.setPadding(12, 12, 12, 12);
		page.addView(title);
		ListView list = new ListView(this);
		list.setAdapter(new PayChannelAdapter(this, this));
		page.addView(list);
		setContentView(page);
	}

	/** The answer of the bank card plug-in (request 0). */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0) {
			// The payment counts as paid only when a result intent exists and its "payResult" is
			// exactly "success"; null data or any other value shows the failure message.
			boolean paid = data != null && "success".equals(data.getStringExtra("payResult"));
			AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.alert_title)
					.setMessage(paid ? R.string.pay_success : R.string.payment_done_failed);
			if (paid) {
				// Only a successful payment gets PayDismissListener on OK; after a failure, OK
				// just closes the alert and the channel list stays open.
				builder.setPositiveButton(R.string.ok_string, new PayDismissListener(this));
			} else {
				builder.setPositiveButton(R.string.ok_string, null);
			}
			builder.show();
		}
	}

	public void hideProgressDialog() {
		// Does nothing when no dialog has been set or it is already hidden.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public static void setProgressDialog(PaylistActivity a, ProgressDialog dialog) { a.progressDialog = dialog; }
	public static PayResponse getPayResponse(PaylistActivity a) { return a.payResponse; }
	public static void setPayResponse(PaylistActivity a, PayResponse response) { a.payResponse = response; }
	public static Handler getPayHandler(PaylistActivity a) { return a.payHandler; }
}
