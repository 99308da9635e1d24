package unnamed;

/**
 * A page that a web view has visited.
 */
public class HistoryEntry {
	public String url;
	public boolean isAction;
	public boolean isPage;

	public HistoryEntry(String url, boolean isAction, boolean isPage) {
		this.url = url;
		this.isAction = isAction;
		this.isPage = isPage;
	}
}
