package unnamed;

/**
 * One item line of the cart; the first line of each shop carries the shop's shipping text.
 */
public class CartRow {
	public long shopId;
	public String shopName = "";
	public String title = "";
	public int count;
	public double price;
	public String shippingLabel = "";
	public String shippingValue = "";
}
