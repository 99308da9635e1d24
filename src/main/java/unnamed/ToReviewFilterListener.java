/*
 * On click, records action type 232 on the user info view. It then starts a FilterRequestTask with
 * an action item of that type and the parameter FilterType=6.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.view.WeShopUserInfoView;

public final class ToReviewFilterListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;

    public ToReviewFilterListener(WeShopUserInfoView view) {
        this.userInfoView = view;
    }

    @Override
    public final void onClick(View view) {
        ActionItem item = new ActionItem();
        item.type = 232;
        WeShopUserInfoView.setActionType(userInfoView, 232);
        item.actionParam = "FilterType=6";
        new FilterRequestTask(WeShopUserInfoView.getActivity(userInfoView),
                item, 1, null, null, null).execute();
    }
}
