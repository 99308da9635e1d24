package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.component.MyRange;

/**
 * Listener of the "Increment" button.
 */
public final class IncrementClickListener implements View.OnClickListener {
	private MyRange range;

	/**
	 * Constructor.
	 * 
	 * @see #range
	 * @param range
	 *            The MyRange to set as #range.
	 */
	public IncrementClickListener(MyRange range) {
		this.range = range;
	}

	/**
	 * Increment the number in the text box while it stays below the maximum.<br>
	 * Invalid input resets the text to 1.
	 */
	@Override
	public final void onClick(View v) {
		try {
			// The text is parsed again for each check. It only grows while below both 99999 and
			// the range maximum, so five digits is the ceiling.
			if (Integer.parseInt(MyRange.getTextBox(range).getText().toString()) < 99999 && Integer.parseInt(MyRange.getTextBox(range).getText().toString()) < MyRange.getMax(range))
				MyRange.getTextBox(range).setText((Integer.parseInt(MyRange.getTextBox(range).getText().toString()) + 1) + "");
			// Moves the cursor to the end whether or not the value changed.
			MyRange.getTextBox(range).setSelection(MyRange.getTextBox(range).getText().length());
			if (MyRange.getNumChangeListener(range) != null) {
				MyRange.getNumChangeListener(range).onNumChange(Integer.parseInt(MyRange.getTextBox(range).getText().toString()));
			}
		} catch (NumberFormatException e) {
			// Empty or non-numeric text becomes 1.
			MyRange.getTextBox(range).setText("1");
			MyRange.getTextBox(range).setSelection(MyRange.getTextBox(range).getText().length());
		}
	}
}
