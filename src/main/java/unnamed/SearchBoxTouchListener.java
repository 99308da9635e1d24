/*
 * Touch listener that resets the shop home search box. Every touch dismisses the activity's popups
 * and asks the category panel to hide, which does nothing if the panel is not shown or is
 * animating. When the trimmed text is empty, it shrinks the box, makes it unfocusable, clears the
 * search-active flag and hides the soft keyboard.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cqmsw.zsq.client3790805.view.WeShopShopHomeView;

public final class SearchBoxTouchListener implements View.OnTouchListener
{

    public SearchBoxTouchListener(WeShopShopHomeView weshopshophomeview)
    {
    	super();
    	shopView = weshopshophomeview;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        WeShopShopHomeView.getActivity(shopView).dismissPopups();
        WeShopShopHomeView.getCategoryPanel(shopView).hide();
        // Whitespace-only text also counts as empty here.
        if("".equals(WeShopShopHomeView.getSearchInput(shopView).getText().toString().trim()))
        {
            android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchInput(shopView).getLayoutParams();
            // Shrinks the box back to its content width.
            layoutparams.width = android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchInput(shopView).setLayoutParams(layoutparams);
            // While unfocusable, the box cannot take focus, so a later touch does not bring the
            // keyboard back by itself.
            WeShopShopHomeView.getSearchInput(shopView).setFocusable(false);
            WeShopShopHomeView.setSearchActive(shopView, false);
            ((InputMethodManager)WeShopShopHomeView.getActivity(shopView).getSystemService("input_method")).hideSoftInputFromWindow(WeShopShopHomeView.getSearchInput(shopView).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Returning false leaves the touch unconsumed, so the touched view still handles it as
        // usual.
        return false;
    }

    private WeShopShopHomeView shopView;
}
