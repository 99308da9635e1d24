package unnamed;

/**
 * Called by the host activity when the page it shows comes (back) into view.
 */
public interface GalleryLoadListener {
	void onLoad();
}
