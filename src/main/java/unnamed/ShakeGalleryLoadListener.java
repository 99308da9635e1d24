/*
 * Gallery load callback for the shake view that calls onLoadFinished on the view's shake helper.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.CShakeView;

public final class ShakeGalleryLoadListener
  implements GalleryLoadListener
{
  private CShakeView shakeView;

  public ShakeGalleryLoadListener(CShakeView shakeView)
  {
    this.shakeView = shakeView;
  }

  @Override
  public final void onLoad()
  {
    CShakeView.getShakeHelper(this.shakeView).onLoadFinished();
  }
}
