package unnamed;

/**
 * Told when the user comes back to a page from an action opened on it.
 */
public interface ActionCallback {
	void onRefresh();
}
