package unnamed;

/**
 * Told when the user leaves its BaseActivity with back.
 */
public interface OnCancelListener {
	void onBack();
}
