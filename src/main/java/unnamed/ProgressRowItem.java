package unnamed;

/** The "more" row that ends a list of rows while pages remain; it is dropped as they load. */
public class ProgressRowItem extends GalleryRow {

	private static final long serialVersionUID = 1L;

	public ProgressRowItem(String text) {
		title = text;
	}
}
