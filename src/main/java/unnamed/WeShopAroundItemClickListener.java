/*
 * Opens a shop from the around list: the tapped position selects the shop, whose id goes with a
 * new type 281 ActionItem to a ShopSearchTask that is executed at once.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cqmsw.zsq.client3790805.view.WeShopAroundView;

public final class WeShopAroundItemClickListener implements AdapterView.OnItemClickListener {

	private WeShopAroundView view;

	public WeShopAroundItemClickListener(WeShopAroundView aView) {
		view = aView;
	}

	@Override
	public final void onItemClick(AdapterView<?> aParent, View aView, int aPosition, long aId) {
		ActionItem item = new ActionItem();
		item.type = 281;
		new ShopSearchTask(
				WeShopAroundView.getActivity(view),
				item,
				1,
				((ShopItem) WeShopAroundView.getShops(view).get(aPosition)).id,
				null,
				null,
				null).execute();
	}

}
