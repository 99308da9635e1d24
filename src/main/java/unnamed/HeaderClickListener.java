package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopShopHomeView;

/**
 * The "all categories" header: closes the panel and shows the items of every category.
 */
final class HeaderClickListener implements View.OnClickListener {
	private CategoryPanelLayout panel;

	HeaderClickListener(CategoryPanelLayout panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		panel.hide();
		WeShopShopHomeView.getSearchInput(panel.shopView).setText("");
		WeShopShopHomeView.setCategoryId(panel.shopView, 0);
		WeShopShopHomeView.setCategoryTag(panel.shopView, "");
		panel.shopView.searchItems(0, "", "");
	}
}
