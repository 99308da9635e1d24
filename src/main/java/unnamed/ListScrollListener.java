package unnamed;

/**
 * Told of a list's scroll position: the first visible row, the visible rows and all rows.
 */
public interface ListScrollListener {
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
