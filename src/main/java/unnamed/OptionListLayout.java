/*
 * Inflates the optionlist layout into itself and hands its ListView to the activity's menuList
 * field with a 1-pixel divider. initMenu is called only after menuList is assigned.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cqmsw.zsq.client3790805.OptionListActivity;
import cqmsw.zsq.client3790805.R;

public final class OptionListLayout extends RelativeLayout {

	public OptionListLayout(OptionListActivity optionListActivity, Context context) {
		super(context);
		inflate(context, R.layout.optionlist, this);

		optionListActivity.menuList = (ListView) findViewById(R.id.menuList);
		optionListActivity.menuList.setDividerHeight(1);
		OptionListActivity.initMenu(optionListActivity);
	}

}
