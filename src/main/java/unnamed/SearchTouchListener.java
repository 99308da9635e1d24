/*
 * Touch listener for the shop home that closes popups and the category panel on every touch. When
 * the search box holds only whitespace, it also collapses the box to wrap-content width, makes it
 * unfocusable, marks search inactive and hides the keyboard.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cqmsw.zsq.client3790805.view.WeShopShopHomeView;

/**
 * 触摸时收起空的搜索框并隐藏软键盘
 * 
 * */
public final class SearchTouchListener implements View.OnTouchListener{
	
	private WeShopShopHomeView homeView; //购物中心首页
	
	/**
	 * 构造方法
	 * @param homeView 购物中心首页
	 * */
	public SearchTouchListener(WeShopShopHomeView homeView) {
		this.homeView = homeView;
	}

	public boolean onTouch(View v, MotionEvent event) {
		WeShopShopHomeView.getActivity(homeView).dismissPopups();
		WeShopShopHomeView.getCategoryPanel(homeView).hide();
		// Trimming means a box holding only spaces counts as empty.
		if ("".equals(WeShopShopHomeView.getSearchInput(homeView).getText().toString().trim())) {
			RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchInput(homeView).getLayoutParams();
			layoutParam.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			WeShopShopHomeView.getSearchInput(homeView).setLayoutParams(layoutParam);
			WeShopShopHomeView.getSearchInput(homeView).setFocusable(false);
			WeShopShopHomeView.setSearchActive(homeView, false);
			InputMethodManager inputManager = (InputMethodManager) WeShopShopHomeView.getActivity(homeView).getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(WeShopShopHomeView.getSearchInput(homeView).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		// Returning false leaves the touch unconsumed, so the touched view still handles it.
		return false;
	}
}
