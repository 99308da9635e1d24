/*
 * Does the same work as PersonalCenterRefreshTask: when run, it calls
 * WeShopPersonalCenterView.refresh on its view.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopPersonalCenterView;

public final class PersonalCenterReloadTask implements Runnable
{
    private WeShopPersonalCenterView view;

    public PersonalCenterReloadTask(WeShopPersonalCenterView view) { // 构造函数
        this.view = view;
    }

    @Override
    public final void run() 
    {
        WeShopPersonalCenterView.refresh(this.view);
    }
}
