package unnamed;

/**
 * One picture of an image grid.
 */
public class ImageItem {
	public String url = "";
}
