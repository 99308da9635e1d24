package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.component.MyRange;

/**
 * Listener of the "Decrement" button.
 */
public final class DecrementClickListener implements View.OnClickListener {
	private MyRange range;

	/**
	 * Constructor.
	 * 
	 * @see #range
	 * @param range
	 *            The MyRange to set as #range.
	 */
	public DecrementClickListener(MyRange range) {
		this.range = range;
	}

	/**
	 * Decrement the number in the text box while it stays above 1.<br>
	 * Invalid input resets the text to 1.
	 */
	@Override
	public final void onClick(View v) {
		try {
			int num = Integer.parseInt(MyRange.getTextBox(range).getText().toString());
			// 1 is the floor. A value of 1 or less, including 0 or a negative one typed in, is
			// left unchanged.
			if (num > 1) {
				MyRange.getTextBox(range).setText((num - 1) + "");
				MyRange.getTextBox(range).setSelection(MyRange.getTextBox(range).getText().length());
			}
			if (MyRange.getNumChangeListener(range) != null) {
				MyRange.getNumChangeListener(range).onNumChange(Integer.parseInt(MyRange.getTextBox(range).getText().toString()));
			}
		} catch (NumberFormatException e) {
			// Empty or non-numeric text becomes 1, the same floor the decrement stops at.
			MyRange.getTextBox(range).setText("1");
			MyRange.getTextBox(range).setSelection(MyRange.getTextBox(range).getText().length());
		}
	}
}
