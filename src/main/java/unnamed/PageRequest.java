package unnamed;

import java.io.Serializable;

/**
 * The page a view loads: the path, the query that names the record, and the action type.
 */
public class PageRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	public String url;
	public String id;
	public int type;

	public PageRequest(String url, String id, int type) {
		this.url = url;
		this.id = id;
		this.type = type;
	}
}
