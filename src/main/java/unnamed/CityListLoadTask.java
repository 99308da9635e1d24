/*
 * Fetches the top-level places (parent id 0). On a successful status it starts the picker screen
 * with the result, level 0, an empty list of earlier picks and an action of type 200005. Otherwise
 * it shows the status message.
 */
package unnamed;

import android.content.Intent;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.view.WeShopReceiverAddressAddView;

import java.util.ArrayList;

/**
 * Loads the provinces and opens the first level of the city picker.
 */
final class CityListLoadTask implements Runnable {
	private final AddressAddClick click;

	CityListLoadTask(AddressAddClick click) {
		this.click = click;
	}

	public void run() {
		BaseActivity activity = WeShopReceiverAddressAddView.getActivity(click.view);
		try {
			CityListResult result = AddressService.getCityList(activity, 0);
			if (result.status.success) {
				Intent intent = new Intent(activity, BaseActivity.class);
				intent.putExtra("cityListInfo", result);
				intent.putExtra("level", 0);
				intent.putParcelableArrayListExtra("preCity", new ArrayList<CityItem>());
				ActionItem item = new ActionItem();
				item.type = 200005;
				intent.putExtra("ActionItem", item);
				// Request code 60234 is the code that the cart's result listener checks for a
				// picked receiver.
				activity.startActivityForResult(intent, 60234);
			} else {
				WeShopReceiverAddressAddView.showMessage(click.view, result.status.message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The loading dialog is dismissed whether the load succeeded, failed or threw.
		click.view.loadingDialog.dismiss();
	}
}
