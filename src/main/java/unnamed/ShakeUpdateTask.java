/*
 * Runs on the shake view's handler to fill the result area from the current group. When a group is
 * set, it picks the views to fill from the shake type, loads images through the activity's image
 * loader, sets the texts and attaches a click listener that routes the group's first action. It
 * then shows the result layout and clears the loading flag that ShakeLoadTask set.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.CShakeView;

public final class ShakeUpdateTask
  implements Runnable
{
  final CShakeView shakeView;

  public ShakeUpdateTask(CShakeView shakeView)
  {
    this.shakeView = shakeView;
  }

  public final void run()
  {
    // With no current group, run returns before the result layout is shown and leaves the loading
    // flag as it is.
    if (CShakeView.getCurrentGroup(this.shakeView) == null)
      return;
    // fill the layout that matches the type of the shake result
    switch (CShakeView.getShakeType(this.shakeView))
    {
    // Type 18 fills the event views: image, title, a state icon chosen by the active flag,
    // subtitle and description.
    case 18:
      // buildImageUrl asks for a square of getImageSize on each side, and the loader gets the same
      // width and height, the target image view and the activity's defaultImage; the trailing null
      // and 0 are the same in every case here.
      CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), AddressService.buildImageUrl(CShakeView.getActivity(this.shakeView), CShakeView.getCurrentGroup(this.shakeView).detail.event.imageUrl, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)), CShakeView.getEventImage(this.shakeView), CShakeView.getActivity(this.shakeView).defaultImage, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView), null, 0);
      CShakeView.getEventTitle(this.shakeView).setText(CShakeView.getCurrentGroup(this.shakeView).detail.event.title);
      if (CShakeView.getCurrentGroup(this.shakeView).detail.event.active)
        CShakeView.getEventStateIcon(this.shakeView).setImageResource(R.drawable.event_active);
      else
        CShakeView.getEventStateIcon(this.shakeView).setImageResource(R.drawable.event_inactive);
      CShakeView.getEventSubtitle(this.shakeView).setText(CShakeView.getCurrentGroup(this.shakeView).detail.event.subtitle);
      CShakeView.getEventDescription(this.shakeView).setText(CShakeView.getCurrentGroup(this.shakeView).detail.event.description);
      // A new listener is set on each run and replaces any earlier listener on the layout.
      CShakeView.getEventLayout(this.shakeView).setOnClickListener(new ShakeEventClickListener(this));
      break;
    // Type 11 fills the product views; the price text is the price_prefix_string resource followed
    // by the price, so a price of 12 shows as that prefix then 12.
    case 11:
      CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), AddressService.buildImageUrl(CShakeView.getActivity(this.shakeView), CShakeView.getCurrentGroup(this.shakeView).detail.product.imageUrl, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)), CShakeView.getProductImage(this.shakeView), CShakeView.getActivity(this.shakeView).defaultImage, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView), null, 0);
      CShakeView.getProductTitle(this.shakeView).setText(CShakeView.getCurrentGroup(this.shakeView).detail.product.title);
      CShakeView.getProductPrice(this.shakeView).setText(CShakeView.getActivity(this.shakeView).getString(R.string.price_prefix_string) + CShakeView.getCurrentGroup(this.shakeView).detail.product.price);
      CShakeView.getProductLayout(this.shakeView).setOnClickListener(new ShakeProductClickListener(this));
      break;
    // Type 19 fills only the picture image from the post's imageUrl, with no text fields.
    case 19:
      CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), AddressService.buildImageUrl(CShakeView.getActivity(this.shakeView), CShakeView.getCurrentGroup(this.shakeView).detail.post.imageUrl, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)), CShakeView.getPictureImage(this.shakeView), CShakeView.getActivity(this.shakeView).defaultImage, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView), null, 0);
      CShakeView.getPictureLayout(this.shakeView).setOnClickListener(new ShakePictureClickListener(this));
      break;
    // Type 12 fills the post views: an avatar, the author with a colon, the content and an
    // optional image.
    case 12:
      // The avatar uses its own size, 32 dp converted to pixels, instead of the shared image size,
      // and the activity's defaultIcon instead of defaultImage.
      int avatarSize = DisplayUtil.dipToPx(CShakeView.getActivity(this.shakeView), 32.0F);
      CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), AddressService.buildImageUrl(CShakeView.getActivity(this.shakeView), CShakeView.getCurrentGroup(this.shakeView).detail.post.avatarUrl, avatarSize, avatarSize), CShakeView.getPostAvatar(this.shakeView), CShakeView.getActivity(this.shakeView).defaultIcon, avatarSize, avatarSize, null, 0);
      // Example: author abc is shown as abc:.
      CShakeView.getPostAuthor(this.shakeView).setText(CShakeView.getCurrentGroup(this.shakeView).detail.post.author + ":");
      CShakeView.getPostContent(this.shakeView).setText(CShakeView.getCurrentGroup(this.shakeView).detail.post.content);
      // An empty image URL hides the post image. Otherwise it is shown and loaded. A null URL
      // throws on equals.
      if (!CShakeView.getCurrentGroup(this.shakeView).detail.post.imageUrl.equals(""))
      {
        CShakeView.getPostImage(this.shakeView).setVisibility(View.VISIBLE);
        CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), AddressService.buildImageUrl(CShakeView.getActivity(this.shakeView), CShakeView.getCurrentGroup(this.shakeView).detail.post.imageUrl, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)), CShakeView.getPostImage(this.shakeView), CShakeView.getActivity(this.shakeView).defaultImage, CShakeView.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView), null, 0);
      }
      else
      {
        CShakeView.getPostImage(this.shakeView).setVisibility(View.GONE);
      }
      // Case 12 is last, so it needs no break; a type that matches no case skips all filling but
      // still reaches the lines below.
      CShakeView.getPostLayout(this.shakeView).setOnClickListener(new ShakePostClickListener(this));
    }
    // The result layout is shown for every current group, including types no case fills, and
    // loading is cleared only after the views are set.
    CShakeView.getResultLayout(this.shakeView).setVisibility(View.VISIBLE);
    CShakeView.setLoading(this.shakeView, false);
  }
}
