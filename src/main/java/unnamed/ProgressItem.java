package unnamed;

/** The "more" entry that ends a list of groups while pages remain; it is dropped as they load. */
public class ProgressItem extends GalleryGroup {

	private static final long serialVersionUID = 1L;

	public ProgressItem(String text) {
		title = text;
	}
}
