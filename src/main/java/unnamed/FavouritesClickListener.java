/*
 * On click, builds an action item of type 241 and records the same type on the user-info view. It
 * then hands the item to ActionRouter with the view's activity and a null third argument.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopUserInfoView;

public final class FavouritesClickListener implements View.OnClickListener
{

    public FavouritesClickListener(WeShopUserInfoView weshopuserinfoview)
    {
    	super();
    	view = weshopuserinfoview;
    }

    @Override
    public final void onClick(View view1){
        ActionItem actionitem = new ActionItem();
        actionitem.type = 241;
        WeShopUserInfoView.setActionType(view, 241);
        ActionRouter.route(WeShopUserInfoView.getActivity(view), actionitem, null);
    }

    private WeShopUserInfoView view;
}
