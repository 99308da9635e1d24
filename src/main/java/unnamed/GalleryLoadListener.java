package unnamed;

/**
 * Told when a page has finished loading.
 */
public interface GalleryLoadListener {
	void onLoad();
}
