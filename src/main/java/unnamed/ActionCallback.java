package unnamed;

/**
 * Told when an action that a screen started is done, so the screen can show the new state.
 */
public interface ActionCallback {
	void onRefresh();
}
