/*
 * Reads the order id or ids and the JSON pay type list from the intent, fills payMethods and shows
 * them through PayMethodAdapter. It keeps the position of type 5 for the confirmation dialog. A
 * result arrives in one of three ways: a message with what 1 on the handler, onActivityResult with
 * request 0, or onRestart after payStarted was set. Each ends in either the paid dialog or a
 * failure dialog. Outside helpers set the progress dialog, the pay response and the flags through
 * static setters.
 */
package cqmsw.zsq.client3790805;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.DismissListener;
import unnamed.PayMethodAdapter;
import unnamed.PayMethodItem;
import unnamed.PayResponse;
import unnamed.PayResultParser;

/**
 * Pays for submitted orders ("TID" or "TIDs") by one of their pay types ("PayTypeList"), and tells
 * the user how the payment went.
 */
public class WeShopPayActivity extends Activity {
	/**
	 * This list is filled in PayTypeList order, so a list position equals the JSON array index.
	 */
	public ArrayList payMethods = new ArrayList();
	private long orderId;
	private String orderIds;
	private ProgressDialog progressDialog;
	private PayResponse payResponse;
	private boolean verified;
	private boolean payStarted;
	/**
	 * This stays -1 until an entry of type 5 is found. If several entries have type 5, the last
	 * one wins.
	 */
	private int verifyPosition = -1;
	private ListView list;
	private PayMethodAdapter adapter;

	/** The wallet's answer (what 1): "resultStatus={code};...", 9000 when paid. */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			if (message.what != 1) {
				return;
			}
			dismissProgressDialog();
			String answer = (String) message.obj;
			// Example: for "resultStatus={9000};memo={}", start points just past the brace, and
			// the substring up to the next "}" gives code "9000".
			int start = answer.indexOf("resultStatus={") + "resultStatus={".length();
			String code = answer.substring(start, answer.indexOf('}', start));
			// This looks up a string resource named "alpay_error_" plus the code. It yields 0 when
			// there is none, and then the raw answer is shown.
			int text = getResources().getIdentifier("alpay_error_" + code, "string", getPackageName());
			// The parser is checked before the code, so a parse status of 1 fails even with 9000.
			// payResponse must be set first through setPayResponse.
			if (new PayResultParser(answer).parseStatus(payResponse.verifyKey) == 1) {
				reportFailure(getString(R.string.validate_fail));
			} else if (code.equals("9000")) {
				reportPaid();
			} else {
				reportFailure(text != 0 ? getString(text) : answer);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing "TID" becomes 0, and a missing "TIDs" becomes "".
		orderId = getIntent().getLongExtra("TID", 0);
		orderIds = getIntent().getStringExtra("TIDs") == null ? "" : getIntent().getStringExtra("TIDs");
		try {
			// A missing or malformed list throws, and the exception is caught. Entries added
			// before the failure stay in payMethods.
			JSONArray types = new JSONArray(getIntent().getStringExtra("PayTypeList"));
			for (int i = 0; i < types.length(); i++) {
				JSONObject type = types.getJSONObject(i);
				payMethods.add(new PayMethodItem(this, type.getString("name"), type.getInt("type")));
				if (type.getInt("type") == 5) {
					verifyPosition = i;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(R.string.pay_choose);
		title.setPadding(12, 12, 12, 12);
		page.addView(title);
		list = new ListView(this);
		adapter = new PayMethodAdapter(this, this);
		list.setAdapter(adapter);
		page.addView(list);
		setContentView(page);
	}

	/** The answer of the UMS plug-in (request 0). */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0) {
			// verified is reset, so the next choice of type 5 asks for confirmation again.
			verified = false;
			if (data != null && "success".equals(data.getStringExtra("payResult"))) {
				reportPaid();
			} else {
				reportFailure(getString(R.string.payment_done_failed));
			}
		}
	}

	/** Back from the bank's web page: the bank tells the server, not the app. */
	@Override
	protected void onRestart() {
		super.onRestart();
		if (payStarted) {
			// The flag is cleared before the dialog, so each bank page visit gives one prompt.
			payStarted = false;
			new AlertDialog.Builder(this).setTitle(R.string.str_prompt).setMessage(R.string.pay_web_check)
					.setPositiveButton(R.string.ok_string, new DismissListener(this)).show();
		}
	}

	private void reportPaid() {
		new AlertDialog.Builder(this).setTitle(R.string.str_prompt).setMessage(R.string.pay_success)
				.setPositiveButton(R.string.ok_string, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Opens BaseActivity with an ActionItem of type 200003 and "buyok" set to
						// true. finish() keeps Back from returning to payment.
						ActionItem orders = new ActionItem();
						orders.type = 200003;
						startActivity(new Intent(WeShopPayActivity.this, BaseActivity.class).putExtra("ActionItem", orders)
								.putExtra("buyok", true));
						finish();
					}
				}).show();
	}

	private void reportFailure(String message) {
		new AlertDialog.Builder(this).setTitle(R.string.str_prompt).setMessage(message)
				.setPositiveButton(R.string.ok_string, new DismissListener(this)).show();
	}

	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/** Nothing is left loading when the user did not confirm the mobile bank card payment. */
	public void onVerifyFailed() {
		dismissProgressDialog();
	}

	/**
	 * Whether the user confirmed the mobile bank card payment. Until then a dialog asks; its yes
	 * confirms and picks that pay type again.
	 */
	public static boolean showVerifyDialog(final WeShopPayActivity a, Context context, String message) {
		// Already confirmed returns true, so the caller goes on. Otherwise the dialog is shown and
		// false is returned at once.
		if (a.verified) {
			return true;
		}
		new AlertDialog.Builder(context).setTitle(R.string.str_prompt).setMessage(message)
				.setPositiveButton(R.string.dialog_positive, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// verified is set before the click, so the repeat call to this method
						// returns true. The click is performed on a row view built by the adapter
						// for verifyPosition.
						a.verified = true;
						a.adapter.getView(a.verifyPosition, null, a.list).performClick();
					}
				}).setNegativeButton(R.string.dialog_negative, new DismissListener(a)).show();
		return false;
	}

	public static String getOrderIds(WeShopPayActivity a) { return a.orderIds; }
	public static long getOrderId(WeShopPayActivity a) { return a.orderId; }
	public static void setProgressDialog(WeShopPayActivity a, ProgressDialog dialog) { a.progressDialog = dialog; }
	public static boolean isVerified(WeShopPayActivity a) { return a.verified; }
	public static void setVerified(WeShopPayActivity a, boolean verified) { a.verified = verified; }
	public static PayResponse getPayResponse(WeShopPayActivity a) { return a.payResponse; }
	public static void setPayResponse(WeShopPayActivity a, PayResponse response) { a.payResponse = response; }
	public static Handler getHandler(WeShopPayActivity a) { return a.handler; }
	public static void setPayStarted(WeShopPayActivity a, boolean started) { a.payStarted = started; }
}
