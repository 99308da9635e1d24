package unnamed;

/**
 * The link block of a feed entry.
 */
public class LinkInfo {
	public String text;
	public String title;
	public String imageUrl;
	public int viewCount;
	public int commentCount;
}
