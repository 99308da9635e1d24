/*
 * Applies a fetched personal center result to the view. It marks the center info completed,
 * increments the count and shows it after the count label, and shows the done label. It replaces
 * the stored detail only when the result carries one.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopPersonalCenterView;

final class PersonalCenterUpdateTask implements Runnable
{ // 线程

    private PersonalCenterActionTask task;

    private PersonalCenterResult response;

    PersonalCenterUpdateTask(PersonalCenterActionTask task, PersonalCenterResult response) { // 构造函数
        this.task = task; // 赋值
        this.response = response; // 赋值
    }

    @Override
    public final void run() 
    {
        WeShopPersonalCenterView.getCenterInfo(this.task.personalCenterView).completed = true;
        // The count is pre-incremented inside the string, so a count of 2 is stored as 3 and shown
        // as the label, a space, then 3.
        WeShopPersonalCenterView.getCountText(this.task.personalCenterView).setText(
        		WeShopPersonalCenterView.getActivity(this.task.personalCenterView).getResources()
        		.getString(R.string.center_home_count)
                + " " + ++WeShopPersonalCenterView.getCenterInfo(this.task.personalCenterView).count); 
        WeShopPersonalCenterView.getStateText(this.task.personalCenterView).setText(
        		WeShopPersonalCenterView.getActivity(this.task.personalCenterView).getResources()
        		.getString(R.string.center_home_done));
        if (this.response.detail != null)
        {
            WeShopPersonalCenterView.getCenterInfo(this.task.personalCenterView).detail = this.response.detail;
        }
    }
}
