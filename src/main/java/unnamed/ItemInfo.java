package unnamed;

/**
 * What the reader knows of the page it shows.
 */
public class ItemInfo {
	public String title = "";
}
