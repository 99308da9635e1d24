package unnamed;

/** Told when the user asks a screen to load its content again. */
public interface GalleryRefreshListener {
	void onGalleryRefresh();
}
