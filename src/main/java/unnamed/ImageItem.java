package unnamed;

/** One picture of a multi-image grid (LayoutImageView). */
public final class ImageItem {
	public String url;
}
