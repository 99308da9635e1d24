/*
 * Lays out a minus button, a numeric text box and a plus button in a row. The click listeners and
 * the text watcher are given this view. Because its fields are private, they read the box, the
 * maximum and the change listener through the static getters at the bottom.
 */
package cqmsw.zsq.client3790805.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.DecrementClickListener;
import unnamed.IncrementClickListener;
import unnamed.MaxValueTextWatcher;
import unnamed.RangeChangeListener;

/**
 * A number box between a minus and a plus button, kept from 1 to its maximum.
 */
public class MyRange extends LinearLayout {
	private EditText textBox;
	/**
	 * Limit used until setMax replaces it; setMax only stores the value and leaves the shown text
	 * alone.
	 */
	private int max = 99999;
	private RangeChangeListener numChangeListener;

	public MyRange(Context context) {
		super(context);
		build(context);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		build(context);
	}

	private void build(Context context) {
		Button decrease = new Button(context);
		decrease.setText("-");
		decrease.setOnClickListener(new DecrementClickListener(this));
		addView(decrease);
		textBox = new EditText(context);
		textBox.setInputType(InputType.TYPE_CLASS_NUMBER);
		textBox.setMinEms(3);
		// Set before the watcher is added on the next line, so this first value does not reach it.
		textBox.setText("1");
		textBox.addTextChangedListener(new MaxValueTextWatcher(this));
		addView(textBox);
		Button increase = new Button(context);
		increase.setText("+");
		increase.setOnClickListener(new IncrementClickListener(this));
		addView(increase);
	}

	/**
	 * Goes through setText, so the watcher sees the new value just as it sees typed input.
	 */
	public void setCount(int count) {
		textBox.setText(String.valueOf(count));
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setOnChange(RangeChangeListener listener) {
		numChangeListener = listener;
	}

	public static EditText getTextBox(MyRange range) { return range.textBox; }
	public static int getMax(MyRange range) { return range.max; }
	public static RangeChangeListener getNumChangeListener(MyRange range) { return range.numChangeListener; }
}
