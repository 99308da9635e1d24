/*
 * Prepares the search box for typing when clicked: cursor shown, hint removed, and the clear
 * button hidden without taking layout space.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopAroundView;

public final class WeShopAroundSearchClick implements View.OnClickListener {

	private WeShopAroundView view;

	public WeShopAroundSearchClick(WeShopAroundView aView) {
		view = aView;
	}

	@Override
	public final void onClick(View v) {
		WeShopAroundView.getSearchEdit(view).setCursorVisible(true);
		WeShopAroundView.getSearchEdit(view).setHint(null);
		WeShopAroundView.getClearButton(view).setVisibility(View.GONE);
	}

}
