/*
 * Editor action listener that always returns false, leaving the IME action to the platform's
 * default handling; the ActionView passed in is not used.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cqmsw.zsq.client3790805.view.ActionView;

public final class SilentEditorActionListener implements TextView.OnEditorActionListener {

	public SilentEditorActionListener(ActionView actionView) {

	}

	@Override
	public final boolean onEditorAction(TextView textview, int i,
			KeyEvent keyevent) {
		return false;
	}
}
