package unnamed;

import cqmsw.zsq.client3790805.view.CShakeView;

/**
 * Shake callback that forwards onAction to onShakeAction on the shake view's helper.
 */
public final class ShakeActionListener
  implements ShakeActionCallback
{
  private CShakeView shakeView;

  public ShakeActionListener(CShakeView shakeView)
  {
    this.shakeView = shakeView;
  }

  @Override
  public final void onAction()
  {
    CShakeView.getShakeHelper(this.shakeView).onShakeAction();
  }
}
