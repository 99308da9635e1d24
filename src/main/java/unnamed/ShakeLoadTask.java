/*
 * Background loader for a shake result: it requests a result for the view's URL and image size,
 * and on success stores the first group as current and posts the view's update task to its
 * handler. A failed status or any exception goes to onLoadFailed.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.CShakeView;

public final class ShakeLoadTask
  implements Runnable
{
  private CShakeView shakeView;

  public ShakeLoadTask(CShakeView shakeView)
  {
    this.shakeView = shakeView;
  }

  public final void run()
  {
    try
    {
      // The loading flag set here is cleared at the end of ShakeUpdateTask.
      CShakeView.setLoading(this.shakeView, true);
      CShakeView.setShakeResult(this.shakeView, AddressService.requestShake(CShakeView.getActivity(this.shakeView), CShakeView.getRequestUrl(this.shakeView), "", 0, CShakeView.getImageSize(this.shakeView), false));
      if (CShakeView.getShakeResult(this.shakeView).status.success)
      {
        CShakeView.setCurrentGroup(this.shakeView, (GalleryGroup)CShakeView.getShakeResult(this.shakeView).groups.get(0));
        CShakeView.getHandler(this.shakeView).post(CShakeView.getUpdateTask(this.shakeView));
      }
      else
      {
        this.shakeView.onLoadFailed();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.shakeView.onLoadFailed();
    }
  }
}
