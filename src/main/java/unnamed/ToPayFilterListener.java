/*
 * On click, records action type 232 on the user-info view. It then starts a FilterRequestTask for
 * the view's activity with an action item of type 232 and the parameter FilterType=3, passing 1
 * and nulls for the other arguments.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopUserInfoView;

public final class ToPayFilterListener implements View.OnClickListener
{

    public ToPayFilterListener(WeShopUserInfoView weshopuserinfoview)
    {
    	super();
    	view = weshopuserinfoview;
    }

    @Override
    public final void onClick(View view1){
        ActionItem actionitem = new ActionItem();
        actionitem.type = 232;
        WeShopUserInfoView.setActionType(view, 232);
        actionitem.actionParam = "FilterType=3";
        (new FilterRequestTask(WeShopUserInfoView.getActivity(view), actionitem, 1, null, null, null)).execute();
    }

    private WeShopUserInfoView view;
}
