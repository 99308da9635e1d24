/*
 * Resets the shop home search box when a touch arrives through OnViewTouchListener. Every touch
 * first dismisses the activity's popups. If the trimmed text is empty, the box shrinks, stops
 * being focusable, the search-active flag is cleared and the soft keyboard is hidden.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import cqmsw.zsq.client3790805.view.WeShopShopHomeView;

public final class SearchBoxMotionListener implements OnViewTouchListener
{

    public SearchBoxMotionListener(WeShopShopHomeView weshopshophomeview)
    {
    	super();
    	shopView = weshopshophomeview;
    }

    @Override
    public final void onViewTouch(MotionEvent motionevent){
        WeShopShopHomeView.getActivity(shopView).dismissPopups();
        // Text of only spaces counts as empty after trim, so "  " also resets the box. Any real
        // text leaves the box as it is.
        if("".equals(WeShopShopHomeView.getSearchInput(shopView).getText().toString().trim()))
        {
            android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchInput(shopView).getLayoutParams();
            // Shrinks the box to its content.
            layoutparams.width = android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT;
            // Setting the params again makes the view request a new layout with the changed width.
            WeShopShopHomeView.getSearchInput(shopView).setLayoutParams(layoutparams);
            WeShopShopHomeView.getSearchInput(shopView).setFocusable(false);
            WeShopShopHomeView.setSearchActive(shopView, false);
            ((InputMethodManager)WeShopShopHomeView.getActivity(shopView).getSystemService("input_method")).hideSoftInputFromWindow(WeShopShopHomeView.getSearchInput(shopView).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private WeShopShopHomeView shopView;
}
