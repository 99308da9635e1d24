package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopUserInfoView;

/**
 * Opens action type 200009 for the order's user, identified by uid.
 */
public final class HpUidClickListener implements View.OnClickListener
{

    public HpUidClickListener(WeShopUserInfoView weshopuserinfoview, OrderData orderdata)
    {
    	super();
    	view = weshopuserinfoview;
    	userInfo = orderdata;
    }

    @Override
    public final void onClick(View view1)
    {
        ActionItem actionitem = new ActionItem();
        actionitem.type = 200009;
        // The extra is a query fragment with a leading ampersand; uid 42 gives "&hpUid=42".
        actionitem.actionParam = (new StringBuilder("&hpUid=")).append(userInfo.user.userId).toString();
        ActionRouter.route(WeShopUserInfoView.getActivity(view), actionitem, null);
    }

    private WeShopUserInfoView view;
    private OrderData userInfo;
}
