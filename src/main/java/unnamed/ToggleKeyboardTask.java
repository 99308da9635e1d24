/*
 * TimerTask that toggles the soft keyboard from a timer thread. toggleSoftInput shows the keyboard
 * if it is hidden and hides it if it is shown, with HIDE_NOT_ALWAYS as the hide flag.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import cqmsw.zsq.client3790805.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class ToggleKeyboardTask extends TimerTask
{

    public ToggleKeyboardTask(WeShopShopHomeView weshopshophomeview)
    {
        super();
        shopView = weshopshophomeview;
    }

    @Override
    public final void run()
    {
        ((InputMethodManager)WeShopShopHomeView.getActivity(shopView).getSystemService("input_method")).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private WeShopShopHomeView shopView;
}
