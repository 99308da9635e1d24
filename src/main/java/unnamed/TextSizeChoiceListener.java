/*
 * Dialog click handler that persists a text appearance style under the htmlshow preferences and
 * reloads the content on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stores the chosen text size, closes the dialog and loads the page again from page 1.
 */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	/**
	 * Indexed by the chosen row, so the dialog's rows must be small, medium, large in that order;
	 * an index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
	 */
	private static final int[] STYLES = { android.R.style.TextAppearance_Small,
			android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large };
	private TextSizeMenuListener outer;

	TextSizeChoiceListener(TextSizeMenuListener outer) {
		this.outer = outer;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		outer.contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", STYLES[which]).commit();
		outer.contentView.dialog.dismiss();
		// Resets to the first page before the background reload starts, so the content is reloaded
		// from its beginning.
		outer.contentView.CurrentPage = 1;
		new Thread(outer.contentView.loadContent).start();
	}
}
