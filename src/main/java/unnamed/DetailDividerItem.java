package unnamed;

/**
 * The "load more" row at the end of a comment or repost list.
 */
public class DetailDividerItem extends DetailEntry {

	public DetailDividerItem(String label) {
		super(null);
		this.label = label;
	}
}
