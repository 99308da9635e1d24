/*
 * Maps a tap in the account management list to the screen it opens, by row position: 0 change
 * username, 1 change password, 2 login, 3 user info. Every intent started here carries isExtends
 * set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cqmsw.zsq.client3790805.ChangePasswordActivity;
import cqmsw.zsq.client3790805.ChangeUsernameActivity;
import cqmsw.zsq.client3790805.LoginActivity;
import cqmsw.zsq.client3790805.ManageAccountActivity;
import cqmsw.zsq.client3790805.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener
{
    private ManageAccountView view;
    
    ManageAccountItemClickListener(ManageAccountView v, ManageAccountActivity activity)
    {
        view = v;
    }
    
    @Override
    public final void onItemClick(AdapterView l, View v, int p, long id)
    {
        Intent intent = new Intent();
        
        // These positions follow the order of the items array in ManageAccountView; reordering one
        // without the other opens the wrong screen.
        switch (p)
        {
            case 0:
            {
                intent.setClass(view.activity, ChangeUsernameActivity.class);
                break;
            }
            case 1:
            {
                intent.setClass(view.activity, ChangePasswordActivity.class);
                break;
            }
            case 2:
            {
                intent.setClass(view.activity, LoginActivity.class);
                break;
            }
            case 3:
            {
                intent.setClass(view.activity, UserInfoActivity.class);
                break;
            }
        }
        
        intent.putExtra("isExtends", true);
        view.activity.startActivity(intent);
    }
}
