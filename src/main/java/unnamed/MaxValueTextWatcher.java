package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cqmsw.zsq.client3790805.component.MyRange;

/**
 * Listener of the EditText.
 */
public final class MaxValueTextWatcher implements TextWatcher {
	private MyRange range;

	/**
	 * Constructor.
	 * 
	 * @see #range
	 * @param range
	 *            The MyRange to set as #range.
	 */
	public MaxValueTextWatcher(MyRange range) {
		this.range = range;
	}

	/**
	 * Notifies the number change listener with the current number.
	 */
	@Override
	public final void afterTextChanged(Editable s) {
		// Text that doesn't parse, such as an empty box, is skipped, and the listener isn't
		// called.
		try {
			if (MyRange.getNumChangeListener(range) != null)
				MyRange.getNumChangeListener(range).onNumChange(Integer.parseInt(MyRange.getTextBox(range).getText().toString()));
		} catch (NumberFormatException e) {
		}
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence,
	 *      int, int, int)
	 */
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	/**
	 * Cut the text to five characters.<br>
	 * If the number is above the maximum, set it to the maximum.
	 */
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// Keeps only the first five characters, which matches the 99999 ceiling of the increment
		// button.
		if (s.length() > 5)
			MyRange.getTextBox(range).setText(s.subSequence(0, 5));
		// Empty text is skipped before parsing. A value above the maximum is replaced by the
		// maximum.
		if (MyRange.getTextBox(range).length() != 0 && Integer.parseInt(MyRange.getTextBox(range).getText().toString()) > MyRange.getMax(range))
			MyRange.getTextBox(range).setText(MyRange.getMax(range) + "");
		// Puts the cursor at the end after either replacement.
		MyRange.getTextBox(range).setSelection(MyRange.getTextBox(range).getText().length());
	}
}
