package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.view.ActionView;

public final class ComposeBoxView extends LinearLayout {

	public EditText input;
	public Button button;
	public ImageView icon;
	public TextView counter;

	/**
	 * Inflates the compose layout into this view and keeps its icon, button, input and counter;
	 * CharCountWatcher reads input and counter.
	 */
	public ComposeBoxView(ActionView actionView,
			Context context) {
		super(context);
		inflate(context, 0x7f030002, this);
		icon = (ImageView) findViewById(0x7f0a000b);
		button = (Button) findViewById(0x7f0a000c);
		input = (EditText) findViewById(0x7f0a000d);
		counter = (TextView) findViewById(0x7f0a000e);
	}
}
