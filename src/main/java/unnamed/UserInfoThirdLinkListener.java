/*
 * On click, routes the action of the user data's third link through ActionRouter with the view's
 * activity. thirdLink must be non-null when the click happens.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopUserInfoView;

public final class UserInfoThirdLinkListener implements View.OnClickListener
{
    public UserInfoThirdLinkListener(WeShopUserInfoView weshopuserinfoview, UserCenterData data)
    {
    	super();
    	view = weshopuserinfoview;
    	userInfo = data;
    }

    @Override
    public final void onClick(View view1)
    {
        ActionRouter.route(WeShopUserInfoView.getActivity(view), userInfo.thirdLink.action, null);
    }

    private WeShopUserInfoView view;
    private UserCenterData userInfo;
}
