package unnamed;

import java.io.Serializable;

/**
 * The logged-in user of the shop; an empty userId when nobody is logged in.
 */
public class UserInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String userId = "";
}
