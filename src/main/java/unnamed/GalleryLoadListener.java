package unnamed;

/** Told by the host activity when it is shown again, so that its screen shows what it has loaded. */
public interface GalleryLoadListener {
	void onLoad();
}
