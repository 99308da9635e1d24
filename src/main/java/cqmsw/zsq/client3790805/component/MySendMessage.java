/*
 * Builds the bar in code with horizontal orientation; the field gets width 0 and weight 1, so it
 * fills whatever the send button leaves. The button's listener is given the bar and reaches the
 * callback, field and keyboard manager through the static getters. The callback stays null until
 * setSendCallback is called.
 */
package cqmsw.zsq.client3790805.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cqmsw.zsq.client3790805.R;
import unnamed.SendButtonClickListener;
import unnamed.SendCallback;

/**
 * The chat's input bar: a text field and a send button that runs the bar's send callback.
 */
public class MySendMessage extends LinearLayout {
	private EditText inputView;
	private InputMethodManager inputManager;
	private SendCallback sendCallback;

	public MySendMessage(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		// Taken once from the constructing context and handed out through getInputManager.
		inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputView = new EditText(context);
		// Fixed resource ids let findViewById find the field and the button from outside this
		// class.
		inputView.setId(R.id.messages_input);
		addView(inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(context);
		send.setId(R.id.messages_send);
		send.setText(R.string.messages_send);
		send.setOnClickListener(new SendButtonClickListener(this));
		addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void setSendCallback(SendCallback callback) {
		sendCallback = callback;
	}

	public String getMessage() {
		return inputView.getText().toString();
	}

	public void setMessage(String message) {
		inputView.setText(message);
	}

	public static SendCallback getSendCallback(MySendMessage m) {
		return m.sendCallback;
	}

	public static InputMethodManager getInputManager(MySendMessage m) {
		return m.inputManager;
	}

	public static EditText getInputView(MySendMessage m) {
		return m.inputView;
	}
}
