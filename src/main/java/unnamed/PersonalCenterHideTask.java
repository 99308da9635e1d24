/*
 * Hides the personal center's loading view; unlike INVISIBLE, GONE also removes the view from the
 * layout.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopPersonalCenterView;

public final class PersonalCenterHideTask implements Runnable
{
    private WeShopPersonalCenterView view;

    public PersonalCenterHideTask(WeShopPersonalCenterView view) { // 构造函数
        this.view = view;
    }

    @Override
    public final void run() 
    {
        WeShopPersonalCenterView.getLoadingView(this.view).setVisibility(View.GONE);
    }
}
