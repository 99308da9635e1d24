package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopUserInfoView;

/**
 * Opens action type 200009 for the page's user, identified by uid.
 */
public final class HpUidClickListener implements View.OnClickListener
{

    public HpUidClickListener(WeShopUserInfoView weshopuserinfoview, UserCenterData data)
    {
    	super();
    	view = weshopuserinfoview;
    	userInfo = data;
    }

    @Override
    public final void onClick(View view1)
    {
        ActionItem actionitem = new ActionItem();
        actionitem.type = 200009;
        // The uid is appended to the fixed prefix, so a uid of 42 gives "&hpUid=42". user and
        // userId must be set when the click happens.
        actionitem.actionParam = (new StringBuilder("&hpUid=")).append(userInfo.user.userId).toString();
        ActionRouter.route(WeShopUserInfoView.getActivity(view), actionitem, null);
    }

    private WeShopUserInfoView view;
    private UserCenterData userInfo;
}
