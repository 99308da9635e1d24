package unnamed;

/** Told when a screen is ready to show its content. */
public interface GalleryLoadListener {
	void onGalleryLoad();
}
