/*
 * Wraps a single view, inflated from a layout resource found by name through
 * DisplayUtil.getLayoutId, and sizes it to the page content width with an 8:5 ratio.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cqmsw.zsq.client3790805.component.ModulePageLayout;

/**
 * Layout holding a view inflated from a layout looked up by name.
 */
public final class CustomViewContainer extends LinearLayout {
	public View customView;

	public CustomViewContainer(ModulePageLayout layout, Context context, String customXmlName) {
		super(context);
		customView = View.inflate(context, DisplayUtil.getLayoutId(context, customXmlName), null);
		// A content width of 800 gives a height of 800 * 5 / 8 = 500; the integer division rounds
		// down.
		LayoutParams lp = new LayoutParams(ModulePageLayout.getContentWidth(layout), ModulePageLayout.getContentWidth(layout) * 5 / 8);
		addView(customView, lp);
	}
}
