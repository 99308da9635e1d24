package unnamed;

/**
 * Told when the user asks to load a page again.
 */
public interface GalleryRefreshListener {
	void onReload();
}
