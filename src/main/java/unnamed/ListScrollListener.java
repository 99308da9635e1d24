package unnamed;

/**
 * Told of a list's scroll position by its AdapterConfig.
 */
public interface ListScrollListener {
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
