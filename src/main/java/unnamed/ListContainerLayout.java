/*
 * A linear layout that inflates the module list view layout into itself and exposes the contained
 * list as listView.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cqmsw.zsq.client3790805.component.ModulePageLayout;
import cqmsw.zsq.client3790805.component.MyListView;

public final class ListContainerLayout extends LinearLayout{
	public MyListView listView;

	public ListContainerLayout(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.module_list_view, this);
		listView = (MyListView) findViewById(R.id.module_listview);
	}
}
