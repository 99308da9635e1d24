/*
 * Editor action listener that consumes no action; returning false lets the platform apply its
 * default handling of the IME action, and the ActionView argument is ignored.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cqmsw.zsq.client3790805.view.ActionView;

public final class NullEditorActionListener implements TextView.OnEditorActionListener {

	public NullEditorActionListener(ActionView actionView) {

	}

	@Override
	public final boolean onEditorAction(TextView textview, int i,
			KeyEvent keyevent) {
		return false;
	}
}
