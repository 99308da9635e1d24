/*
 * Inflates the compose layout into this LinearLayout and exposes its icon, button, text input and
 * counter as public fields. CharCountWatcher reads the input and writes the counter through these
 * fields.
 */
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

	public ComposeBoxView(ActionView actionView,
			Context context) {
		super(context);
		// Must come before the lookups, which find only the children attached by this inflate.
		inflate(context, R.layout.action_compose, this);
		icon = (ImageView) findViewById(R.id.action_compose_icon);
		button = (Button) findViewById(R.id.action_compose_button);
		input = (EditText) findViewById(R.id.action_compose_input);
		counter = (TextView) findViewById(R.id.action_compose_counter);
	}
}
