/*
 * Loads the user's avatar into the avatar view of a WeShopUserInfoView, as a Runnable that a
 * caller can run or post later.
 */
package unnamed;

import cqmsw.zsq.client3790805.view.WeShopUserInfoView;

public final class AvatarReloadTask implements Runnable {
    private WeShopUserInfoView userInfoView;

    public AvatarReloadTask(WeShopUserInfoView view) {
        this.userInfoView = view;
    }

    @Override
    public final void run() {
        // The URL is built for a 70dp size, and the loader gets that same 70dp as width and
        // height. The avatar is therefore requested and shown as a square, using the view's
        // activity for both the loader and the context.
        WeShopUserInfoView.getActivity(this.userInfoView).imageLoader
                .loadImage(WeShopUserInfoView.getActivity(this.userInfoView), AddressService.buildImageUrl(
                        WeShopUserInfoView.getActivity(this.userInfoView),
                        WeShopUserInfoView.getUserInfo(this.userInfoView).avatarUrl, DisplayUtil.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F)),
                        WeShopUserInfoView.getAvatarView(this.userInfoView), DisplayUtil.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F), DisplayUtil.dipToPx(
                        WeShopUserInfoView.getActivity(this.userInfoView), 70.0F), null, 0);
    }
}
