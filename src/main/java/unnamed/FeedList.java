package unnamed;

import java.util.ArrayList;

/**
 * One page of a list; more is the action for the next page, null on the last one.
 */
public class FeedList {
	public ArrayList items = new ArrayList();
	public ActionItem more;
}
