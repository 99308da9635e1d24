/*
 * On click, routes the action of the user data's second link through ActionRouter with the
 * user-info view's activity. secondLink must be set when tapped.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopUserInfoView;

public final class UserInfoSecondLinkListener implements View.OnClickListener
{
	
	public UserInfoSecondLinkListener(WeShopUserInfoView weshopuserinfoview, UserCenterData data)
	{
		super();
		view = weshopuserinfoview;
		userInfo = data;
	}

    @Override
    public final void onClick(View view1){
        ActionRouter.route(WeShopUserInfoView.getActivity(view), userInfo.secondLink.action, null);
    }

    private WeShopUserInfoView view;
    private UserCenterData userInfo;
}
