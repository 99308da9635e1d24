/*
 * Click handler for the product result layout: it routes the first action of the shake view's
 * current group through ActionRouter.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.CShakeView;

final class ShakeProductClickListener
  implements View.OnClickListener
{
  private ShakeUpdateTask task;

  ShakeProductClickListener(ShakeUpdateTask task)
  {
    this.task = task;
  }

  public final void onClick(View v)
  {
    ActionRouter.route(CShakeView.getActivity(this.task.shakeView), (ActionItem)CShakeView.getCurrentGroup(this.task.shakeView).actions.get(0), null);
  }
}
