/*
 * Fetches personal center info for the user held in the view's center info. On a successful status
 * it posts PersonalCenterUpdateTask with the result to the view's handler. A failed status is
 * ignored, and any exception is only logged.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopPersonalCenterView;

public final class PersonalCenterActionTask implements Runnable
{ // 线程

    final WeShopPersonalCenterView personalCenterView;

    public PersonalCenterActionTask(WeShopPersonalCenterView personalCenterView) { // 构造函数
        this.personalCenterView = personalCenterView; // 赋值
    }

    @Override
    public final void run() // 线程体
    {
        try 
        {
            PersonalCenterResult result = AddressService.getUserCenterInfo(WeShopPersonalCenterView.getActivity(personalCenterView),
            		WeShopPersonalCenterView.getCenterInfo(personalCenterView).user.userId); // 获取个人中心信息
            if (result.status.success) 
            {
                WeShopPersonalCenterView.getHandler(personalCenterView).post(
                		new PersonalCenterUpdateTask(this, result));
            }
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        }
    }
}
