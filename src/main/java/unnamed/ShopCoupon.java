package unnamed;

/**
 * The coupon offered for one shop of the cart (couponId -1: none) and whether the user takes it.
 */
public class ShopCoupon {
	public long shopId;
	public int couponId = -1;
	public String label = "";
	public double amount;
	public boolean selected;
}
