/*
 * Editor action listener that returns false for every IME action, so the platform's default
 * handling runs; the ActionView argument is not stored.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cqmsw.zsq.client3790805.view.ActionView;

public final class QuietEditorActionListener implements TextView.OnEditorActionListener {

	public QuietEditorActionListener(ActionView actionView) {

	}

	@Override
	public final boolean onEditorAction(TextView textview, int i,
			KeyEvent keyevent) {
		return false;
	}
}
