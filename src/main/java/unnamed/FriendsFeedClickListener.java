/*
 * On click, builds an action item of type 262 and starts a FriendDynamicLoadTask for the user-info
 * view's activity. The task gets that item, page argument 1 and nulls for the rest.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopUserInfoView;

public final class FriendsFeedClickListener implements View.OnClickListener
{

    public FriendsFeedClickListener(WeShopUserInfoView weshopuserinfoview)
    {
    	super();
    	view = weshopuserinfoview;
    }

    @Override
    public final void onClick(View view1){
        ActionItem actionitem = new ActionItem();
        actionitem.type = 262;
        (new FriendDynamicLoadTask(WeShopUserInfoView.getActivity(view), actionitem, 1, null, null, null)).execute();
    }

    private WeShopUserInfoView view;
}
