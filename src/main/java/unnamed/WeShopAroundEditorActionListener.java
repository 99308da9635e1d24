/*
 * Runs a shop search when the keyboard's search, next, go or done action is pressed: the keyboard
 * is hidden, the typed keyword is stored, and a non-empty one restarts loading from page 1 on a
 * new thread.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cqmsw.zsq.client3790805.view.WeShopAroundView;

public final class WeShopAroundEditorActionListener implements TextView.OnEditorActionListener {

	private WeShopAroundView view;

	public WeShopAroundEditorActionListener(WeShopAroundView aView) {
		view = aView;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent aEvent) {

		boolean handled = false;
		 if (actionId == EditorInfo.IME_ACTION_SEARCH ||
				 actionId == EditorInfo.IME_ACTION_NEXT ||
				 actionId == EditorInfo.IME_ACTION_GO ||
				 actionId == EditorInfo.IME_ACTION_DONE ) {
			 if(view.inputManager.isActive()) {
				 view.inputManager.hideSoftInputFromWindow(
						 v.getApplicationWindowToken(),
						 0);
				 // An empty box gets its hint back, and the clear button is shown again.
				 if(WeShopAroundView.getSearchEdit(view).getText().toString().equals("")) {
					 WeShopAroundView.getSearchEdit(view).setHint(R.string.around_search_hint);
					 WeShopAroundView.getClearButton(view).setVisibility(View.VISIBLE);
				 }
				 WeShopAroundView.getSearchEdit(view).setCursorVisible(false);
			 }

			 WeShopAroundView.setKeyword(view, WeShopAroundView.getSearchEdit(view).getText().toString());
			 if(!WeShopAroundView.getKeyword(view).equals("")) {
				 WeShopAroundView.setPageIndex(view, 1);
				 WeShopAroundView.getShops(view).clear();
				 // These actions are always consumed, even for an empty keyword; other actions
				 // return false for default handling.
				 handled = true;
				 new Thread(WeShopAroundView.getLoadTask(view)).start();
			 } else {
				 handled = true;
			 }
		 }

		 return handled;
	}

}
