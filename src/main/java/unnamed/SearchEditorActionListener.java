/*
 * Handles the keyboard's search action on the shop home search box: runs a search with the typed
 * keyword, then collapses and empties the box. Any other action is ignored. False is always
 * returned, so the editor's default handling still runs.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cqmsw.zsq.client3790805.view.WeShopShopHomeView;

/**
 * 点击输入法中搜索按钮时需要执行的事件
 * 
 * */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener{
	
	private WeShopShopHomeView homeView; //购物中心首页
	
	/**
	 * 构造方法
	 * @param homeView 购物中心首页
	 * */
	public SearchEditorActionListener(WeShopShopHomeView homeView) {
		this.homeView = homeView;
	}

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if ((actionId == EditorInfo.IME_ACTION_SEARCH)) {
			WeShopShopHomeView.setSearchMode(homeView, true);
			WeShopShopHomeView.setSearchActive(homeView, false);
			InputMethodManager inputManager = (InputMethodManager) WeShopShopHomeView.getActivity(homeView).getSystemService(Context.INPUT_METHOD_SERVICE);
			// The token comes from the activity's current focus, so a focused view is required
			// here.
			inputManager.hideSoftInputFromWindow(WeShopShopHomeView.getActivity(homeView).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			WeShopShopHomeView.setPageIndex(homeView, 0);
			if (!WeShopShopHomeView.getSearchInput(homeView).getText().equals("")) {
				WeShopShopHomeView.setKeyword(homeView, WeShopShopHomeView.getSearchInput(homeView).getText().toString());
			} else {
				WeShopShopHomeView.setKeyword(homeView, "");
			}
			// The search reads the keyword through the getter, so it must be set before this call,
			// and it is cleared right after. The page index was already reset to 0 above.
			homeView.searchItems(WeShopShopHomeView.getCategoryId(homeView), "", WeShopShopHomeView.getKeyword(homeView));
			WeShopShopHomeView.setKeyword(homeView, "");
			RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchInput(homeView).getLayoutParams();
			layoutParam.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			WeShopShopHomeView.getSearchInput(homeView).setText("");
			WeShopShopHomeView.getSearchInput(homeView).setLayoutParams(layoutParam);
			WeShopShopHomeView.getSearchInput(homeView).setFocusable(false);
		}
		return false;
	}
}
