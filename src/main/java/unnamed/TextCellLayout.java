/*
 * Builds a single text cell from text_cell and styles it from FlipSettings. The width is split
 * among columns only for display modes above 1. Frame style is 1 when focused and 2 otherwise, and
 * the text color follows focus. Text size is fixed at 15 and padding at 10, and gravity comes from
 * style.gravity.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import cqmsw.zsq.client3790805.component.FrameTextView;
import cqmsw.zsq.client3790805.component.ModulePageLayout;

/**
 * Layout holding a framed text cell.
 */
public final class TextCellLayout extends LinearLayout {
	public FrameTextView textView;

	/**
	 * Create the text cell.
	 * 
	 * @param style
	 *            The display settings of the cell.
	 * @param focused
	 *            True if the cell is drawn as focused.
	 */
	public TextCellLayout(ModulePageLayout layout, Context context, FlipSettings style, boolean focused) {
		super(context);
		View.inflate(context, R.layout.text_cell, this);
		textView = (FrameTextView) findViewById(R.id.linear_cell_text);

		if (style.columns > 0 && style.displayMode > 1) {
			// With a content width of 720 and 3 columns, the width is (720 - 20) / 3 - 3 = 230 px.
			textView.getLayoutParams().width = (ModulePageLayout.getContentWidth(layout) - 20) / style.columns - 3;
			if (style.displayMode == 3)
				textView.setSingleLine(true);
		}
		textView.applyStyle(style, focused ? 1 : 2,
				ModulePageLayout.getCellFrame(layout));
		if (focused)
			textView.setTextColor(style.highlightColor);
		else
			textView.setTextColor(style.textColor);
		textView.setTextSize(15.0F);
		textView.setPadding(10, 10, 10, 10);
		// Gravity values other than 1 to 3 keep the gravity set by the layout resource.
		switch (style.gravity) {
		case 1:
			textView.setGravity(Gravity.CENTER);
			break;
		case 2:
			textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			break;
		case 3:
			textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			break;
		}
	}
}
