package unnamed;

/**
 * Called by the host activity when the page it shows must load its data again.
 */
public interface GalleryRefreshListener {
	void onRefresh();
}
