package unnamed;

/**
 * One image of an image grid.
 */
public class ImageItem {
	public String url = "";

	public ImageItem() {
	}

	public ImageItem(String url) {
		this.url = url;
	}
}
