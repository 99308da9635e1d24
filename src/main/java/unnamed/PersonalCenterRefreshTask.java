/*
 * Wraps WeShopPersonalCenterView.refresh in a Runnable, so it can be posted to a handler or run on
 * a thread.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask implements Runnable
{
    private WeShopPersonalCenterView view;

    public PersonalCenterRefreshTask(WeShopPersonalCenterView view) { // 構造函数
        this.view = view;
    }

    @Override
    public final void run() 
    {
        WeShopPersonalCenterView.refresh(this.view);
    }
}
