/*
 * One grid row: a left product and an optional right product.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopShopHomeView;

public final class ShopHomeRow {
    public NewsItem leftEntry;
    public NewsItem rightEntry;

    public ShopHomeRow(WeShopShopHomeView view) {}
}
