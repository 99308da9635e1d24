package unnamed;

/**
 * The request of a list screen: the server path and query of its action, and the id of the entry
 * whose children it shows ("" for the list itself).
 */
public class ListRequest {
	public String url;
	public String params;
	public String id = "";

	public ListRequest(ActionItem item) {
		url = item.url;
		params = item.actionParam;
	}
}
