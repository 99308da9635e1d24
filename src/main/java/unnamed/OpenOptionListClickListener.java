/*
 * On click, opens OptionListActivity from the user-info view's activity for a result. The intent
 * is marked as extended and as coming from user info.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cqmsw.zsq.client3790805.OptionListActivity;
import cqmsw.zsq.client3790805.view.WeShopUserInfoView;

public final class OpenOptionListClickListener implements View.OnClickListener
{

    public OpenOptionListClickListener(WeShopUserInfoView weshopuserinfoview)
    {
    	super();
    	view = weshopuserinfoview;
    }

    @Override
    public final void onClick(View view1){
        Intent intent = new Intent(WeShopUserInfoView.getActivity(view), OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("isFromUserInfo", true);
        // "1" sets HideAccount true and "0" sets it false; any other value leaves the extra
        // absent. getHideAccount must not return null, since equals is called on its result.
        if(WeShopUserInfoView.getHideAccount(view).equals("1"))
        {
            intent.putExtra("HideAccount", true);
        } else
        if(WeShopUserInfoView.getHideAccount(view).equals("0"))
        {
            intent.putExtra("HideAccount", false);
        }
        // The result comes back to the activity's onActivityResult under request code 60234.
        WeShopUserInfoView.getActivity(view).startActivityForResult(intent, 60234);
    }

    private WeShopUserInfoView view;
}
