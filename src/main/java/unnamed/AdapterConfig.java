package unnamed;

import android.widget.AbsListView;

/**
 * A list's scroll listener: keeps the scroll state and hands each scroll on to its ListScrollListener.
 */
public class AdapterConfig implements AbsListView.OnScrollListener {
	public String cacheHeader = "";
	private ListScrollListener listener;
	private int scrollState;

	public AdapterConfig() {
	}

	public AdapterConfig(ListScrollListener listener) {
		this.listener = listener;
	}

	public int getScrollState() {
		return scrollState;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		scrollState = state;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (listener != null) {
			listener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
