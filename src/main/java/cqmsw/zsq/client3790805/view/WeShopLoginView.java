/*
 * Builds a phone-login form from a layout resource and wires its send-code, submit and two
 * order-list controls to listener objects, each handed this view. Those listeners reach the
 * activity, handler, inputs, send button and keyboard service only through the static accessors
 * below, so these fields must stay set for as long as the view lives. showAlert opens a prompt
 * whose OK button goes to a dialog listener that is also given this view.
 */
package cqmsw.zsq.client3790805.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.R;
import unnamed.LoginDialogOkListener;
import unnamed.PhoneLoginClickListener;
import unnamed.OrderListClickListener;
import unnamed.PhoneCodeClickListener;
import unnamed.SecondOrderListClickListener;

/**
 * Shop login by phone number and the code that the server sends to it.
 */
public class WeShopLoginView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * A view is built on the UI thread, so this handler posts to that thread; work started
	 * elsewhere can run view updates through it.
	 */
	private Handler handler = new Handler();
	private EditText phoneInput;
	private EditText codeInput;
	private Button sendCodeButton;

	public WeShopLoginView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.accounts_phone_login, this);
		// These lookups rely on ids declared in the accounts_phone_login layout; a missing id
		// gives null, and the setOnClickListener calls below then throw.
		phoneInput = (EditText) findViewById(R.id.phone_login_phone);
		codeInput = (EditText) findViewById(R.id.phone_login_code);
		sendCodeButton = (Button) findViewById(R.id.phone_login_send);
		sendCodeButton.setOnClickListener(new PhoneCodeClickListener(this));
		findViewById(R.id.phone_login_submit).setOnClickListener(new PhoneLoginClickListener(this));
		findViewById(R.id.phone_login_orders).setOnClickListener(new OrderListClickListener(this));
		findViewById(R.id.phone_login_orders2).setOnClickListener(new SecondOrderListClickListener(this));
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopLoginView view) {
		return view.handler;
	}

	public static EditText getPhoneInput(WeShopLoginView view) {
		return view.phoneInput;
	}

	public static EditText getCodeInput(WeShopLoginView view) {
		return view.codeInput;
	}

	public static Button getSendCodeButton(WeShopLoginView view) {
		return view.sendCodeButton;
	}

	public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
		// Looked up from the activity on every call rather than cached in a field.
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static void showAlert(WeShopLoginView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.str_prompt)
				.setMessage(message).setPositiveButton(R.string.ok_string, new LoginDialogOkListener(view))
				.show();
	}
}
