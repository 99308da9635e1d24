/*
 * Copies the current shop of a detail view into its widgets: name and header title, image, hours,
 * distance, address, phone, extra text, web page and discount badge. Empty strings mostly leave a
 * widget as it is; the name, hours and phone have fallbacks instead. Nothing happens when the view
 * has no shop.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopAroundDetailView;

public final class WeShopAroundDetailUpdater implements Runnable {

	private WeShopAroundDetailView detailView;

	public WeShopAroundDetailUpdater(WeShopAroundDetailView aDetailView) {
		detailView = aDetailView;
	}

	@Override
	public final void run() {
		if(WeShopAroundDetailView.getShop(detailView) != null) {
			if(!WeShopAroundDetailView.getShop(detailView).name.equals("")) {
				WeShopAroundDetailView.getNameView(detailView).setText(WeShopAroundDetailView.getShop(detailView).name);
				// A non-empty name goes into both the name view and the header title; an empty one
				// only sets the activity title to the detail resource.
				WeShopAroundDetailView.getActivity(detailView).setHeaderTitle(WeShopAroundDetailView.getShop(detailView).name, null);
			}
			else
				WeShopAroundDetailView.getActivity(detailView).setTitle(R.string.around_detail_title);
			if(!WeShopAroundDetailView.getShop(detailView).imageUrl.equals("")) {

				WeShopAroundDetailView.getActivity(detailView).imageLoader.loadImage(WeShopAroundDetailView.getActivity(detailView),
						WeShopAroundDetailView.getShop(detailView).imageUrl, WeShopAroundDetailView.getImageView(detailView),
						70,
						70,
						"",
						0);
			}

			if(!WeShopAroundDetailView.getShop(detailView).businessHours.equals("")) {
				// The hours line always starts with the same prefix; with no hours a fixed
				// placeholder follows it.
				WeShopAroundDetailView.getHoursView(detailView).setText("营业时间: " + WeShopAroundDetailView.getShop(detailView).businessHours);
			}
			else {
				WeShopAroundDetailView.getHoursView(detailView).setText("营业时间: " + "暂无");
			}

			if(!WeShopAroundDetailView.getShop(detailView).distance.equals("")) {
				WeShopAroundDetailView.getDistanceView(detailView).setText(WeShopAroundDetailView.getShop(detailView).distance);
			}
			if(!WeShopAroundDetailView.getShop(detailView).address.equals("")) {
				WeShopAroundDetailView.getAddressView(detailView).setText(WeShopAroundDetailView.getShop(detailView).address);
			}
			if(!WeShopAroundDetailView.getShop(detailView).phone.equals("")) {
				WeShopAroundDetailView.getPhoneView(detailView).setText(WeShopAroundDetailView.getShop(detailView).phone);
			} else {
				WeShopAroundDetailView.getPhoneView(detailView).setText(R.string.around_no_phone);
			}
			if(!WeShopAroundDetailView.getShop(detailView).webUrl.equals("")) {
				// The web view loads the shop page only when a URL is present; otherwise it keeps
				// what it showed.
				WeShopAroundDetailView.getWebView(detailView).loadUrl(WeShopAroundDetailView.getShop(detailView).webUrl);
			}
			if(!WeShopAroundDetailView.getShop(detailView).extra.equals("")) {
				WeShopAroundDetailView.getExtraView(detailView).setText(WeShopAroundDetailView.getShop(detailView).extra);
			}
			switch(WeShopAroundDetailView.getShop(detailView).discountType) {
			case 1:
				// display the discount information || 折扣
				WeShopAroundDetailView.getDiscountView(detailView).setText("折");
				WeShopAroundDetailView.getDiscountView(detailView).setBackgroundColor(
						detailView.getResources().getColor(R.color.around_discount_color));
				break;
			default:
				// Any discount type other than 1 hides the badge, and this method never sets it
				// back to visible.
				WeShopAroundDetailView.getDiscountView(detailView).setVisibility(View.INVISIBLE);
			}

		}
	}

}
