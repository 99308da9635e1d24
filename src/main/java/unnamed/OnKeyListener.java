package unnamed;

/**
 * Told of the keys pressed in its BaseActivity.
 */
public interface OnKeyListener {
	void onKeyDown(int keyCode);
}
