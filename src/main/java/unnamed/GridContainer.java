/*
 * Inflates grid_view into this LinearLayout and exposes the MyGridView it contains as the public
 * grid field.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cqmsw.zsq.client3790805.component.ModulePageLayout;
import cqmsw.zsq.client3790805.component.MyGridView;

/**
 * Layout holding a grid view.
 */
public final class GridContainer extends LinearLayout {
	public MyGridView grid;

	public GridContainer(ModulePageLayout layout, Context context) {
		super(context);
		View.inflate(context, R.layout.grid_view, this);
		grid = (MyGridView) findViewById(R.id.gridview);
	}
}
