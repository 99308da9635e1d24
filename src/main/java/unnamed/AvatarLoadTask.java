/*
 * Runnable that puts the user's avatar into a round image view. When run, it records action type
 * 200009 on the user-info view, then passes the user's avatar URL, built by AddressService for a
 * 70 dp size, to the activity's image loader.
 */
package unnamed;

import cqmsw.zsq.client3790805.component.RoundImageView;
import cqmsw.zsq.client3790805.view.WeShopUserInfoView;

public final class AvatarLoadTask implements Runnable
{

    public AvatarLoadTask(WeShopUserInfoView weshopuserinfoview, UserCenterData data, RoundImageView roundimageview)
    {
    	super();
    	view = weshopuserinfoview;
    	userInfo = data;
    	avatar = roundimageview;
    }

    @Override
    public final void run(){
        WeShopUserInfoView.setActionType(view, 200009);
        // The 70 dp size is converted to pixels three times. It is used once for the URL and once
        // each for the target width and height, so the request is always square.
        WeShopUserInfoView.getActivity(view).imageLoader.loadImage(WeShopUserInfoView.getActivity(view), AddressService.buildImageUrl(WeShopUserInfoView.getActivity(view), userInfo.user.avatarUrl, DisplayUtil.dipToPx(WeShopUserInfoView.getActivity(view), 70F)), avatar, DisplayUtil.dipToPx(WeShopUserInfoView.getActivity(view), 70F), DisplayUtil.dipToPx(WeShopUserInfoView.getActivity(view), 70F), null, 0);
    }
    
    private WeShopUserInfoView view;
    private UserCenterData userInfo;
    private RoundImageView avatar;
}
