/*
 * Builds the account management screen. It inflates the layout, stores the list view in the
 * activity's accountListView, fills it with four plain text rows and attaches
 * ManageAccountItemClickListener. It then sets the header title.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cqmsw.zsq.client3790805.ManageAccountActivity;
import cqmsw.zsq.client3790805.R;

public final class ManageAccountView extends RelativeLayout
{
    final ManageAccountActivity activity;
    
    public ManageAccountView(ManageAccountActivity a, Context context)
    {
        super(context);
        
        activity = a;
        
        inflate(context, R.layout.account_manage_container, this);
        
        activity.accountListView = (ListView)findViewById(R.id.listView);
        activity.accountListView.setDividerHeight(1);
        // The order of these labels defines the positions that the item click listener switches
        // on.
        String[] items = {
            activity.getString(R.string.changeUsernameTitle),
            activity.getString(R.string.changePasswordTitle),
            activity.getString(R.string.changeLoginStatusLabel),
            activity.getString(R.string.accountBioProviderLabel)
            };
        
        activity.accountListView.setAdapter(new ArrayAdapter(a, android.R.layout.simple_list_item_1, items));
        activity.accountListView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
        activity.setHeaderTitle(getResources().getString(R.string.menuLabelManageAccount), null);
    }
}
