/*
 * Keeps a compose box's counter in step with its input. Each text change writes the current length
 * plus a suffix string into the counter and colours it by whether the 140-character limit is
 * exceeded.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cqmsw.zsq.client3790805.view.ActionView;

public final class CharCountWatcher implements TextWatcher {

	private ActionView view;
	private ComposeBoxView holder;

	public CharCountWatcher(ActionView actionView,
			ComposeBoxView composeboxview) {
		view = actionView;
		holder = composeboxview;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if (holder.input.getText().length() > 140)
			holder.input.getText().subSequence(0, 140);
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start,
			int count, int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// The length is read from holder.input, not from the callback's arguments; for example, 12
		// characters shows "12" followed by the action_count_suffix string.
		holder.counter.setText(Integer.toString(holder.input.getText().length())
				+ view.getResources().getString(R.string.action_count_suffix));
		// Over 140, the text is cut to its first 140 characters and the counter turns red.
		if (holder.input.getText().length() > 140) {
			holder.input.setText(holder.input.getText().subSequence(0, 140));
			holder.counter.setTextColor(Color.RED);
		} else {
			// At 140 characters or fewer the counter takes the hint_text_color resource.
			holder.counter.setTextColor(view.getResources().getColor(
					R.color.hint_text_color));
		}
	}
}
