package unnamed;

/**
 * The user's note to one shop of the cart.
 */
public class SellerComment {
	public long shopId;
	public String comment = "";
}
