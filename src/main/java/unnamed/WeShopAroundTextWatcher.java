/*
 * Watches the search box and, only when it becomes empty, resets the keyword, returns to page 1,
 * clears the shops and reloads on a new thread.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cqmsw.zsq.client3790805.view.WeShopAroundView;

public final class WeShopAroundTextWatcher implements TextWatcher {

	private WeShopAroundView view;

	public WeShopAroundTextWatcher(WeShopAroundView aView) {
		view = aView;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence aS, int aStart, int aCount, int aAfter) {
	}

	@Override
	public final void onTextChanged(CharSequence aS, int aStart, int aBefore, int aCount) {
		// Non-empty text starts no search here; searches run from the editor action.
		if(aS.length() <= 0) {
			// 无输入文字，回到全件显示
			WeShopAroundView.setKeyword(view, "");
			WeShopAroundView.setPageIndex(view, 1);
			WeShopAroundView.getShops(view).clear();
			new Thread(WeShopAroundView.getLoadTask(view)).start();
		}
	}

}
