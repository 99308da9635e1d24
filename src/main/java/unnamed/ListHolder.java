/*
 * Inflates the list_view layout into itself and gives callers its MyListView through the public
 * list field.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cqmsw.zsq.client3790805.component.ModulePageLayout;
import cqmsw.zsq.client3790805.component.MyListView;

/**
 * Layout holding a list view.
 */
public final class ListHolder extends LinearLayout {
	public MyListView list;

	public ListHolder(ModulePageLayout layout, Context context) {
		super(context);
		View.inflate(context, R.layout.list_view, this);
		list = (MyListView) findViewById(R.id.listview);
	}
}
