package unnamed;

/** Told by the host activity when the user asks to refresh its screen. */
public interface GalleryRefreshListener {
	void onReload();
}
