/*
 * Holds the adapter and the item bound to one row's left cell, and on a tap routes that item's
 * action from the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * Opens the product of a row's left cell.
 */
final class ShopHomeLeftClickListener implements View.OnClickListener {
	private ShopHomeAdapter adapter;
	private NewsItem item;

	ShopHomeLeftClickListener(ShopHomeAdapter adapter, NewsItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ActionRouter.route(adapter.activity, item.action, null);
	}
}
