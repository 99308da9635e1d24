package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopAroundDetailView;

/**
 * Opens the dialer prefilled with the shop's phone number; ACTION_DIAL does not place the call,
 * and an empty number does nothing.
 */
public final class WeShopAroundDialClick implements View.OnClickListener {

	private WeShopAroundDetailView detailView;
	private ShopItem shop;

	public WeShopAroundDialClick(WeShopAroundDetailView aDetailView, ShopItem aShop) {
		detailView = aDetailView;
		shop = aShop;
	}

	@Override
	public final void onClick(View aView) {
		if(!shop.phone.equals("")) {
			Intent intent = new Intent (Intent.ACTION_DIAL, Uri.parse("tel:" + shop.phone));
			// NEW_TASK lets the dialer start in its own task.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			WeShopAroundDetailView.getActivity(detailView).startActivity(intent);
		}
	}

}
