/*
 * Builds a gallery with a visible page indicator and a hidden control bar, and registers it with
 * the page layout the same way GalleryLayout does. Only a touch listener is attached here.
 * selectPage moves the indicator, and AutoPlayRunnable reads and flips autoDirection.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cqmsw.zsq.client3790805.component.ModulePageLayout;
import cqmsw.zsq.client3790805.component.MyGallery;
import cqmsw.zsq.client3790805.component.PointPageView;

/**
 * Layout holding a gallery with a page indicator.
 */
public final class GalleryPagerLayout extends LinearLayout {
	final ModulePageLayout layout;
	public MyGallery gallery;
	public PointPageView pointPageView;
	private RelativeLayout controlBar;
	int index;
	/**
	 * While true, AutoPlayRunnable scrolls backward. It flips at either end of the items.
	 */
	boolean autoDirection = true;

	public GalleryPagerLayout(ModulePageLayout layout, Context context) {
		super(context);
		this.layout = layout;
		View.inflate(context, R.layout.gallery_views, this);

		gallery = (MyGallery) findViewById(R.id.gallery);
		controlBar = (RelativeLayout) findViewById(R.id.controlbar);

		pointPageView = (PointPageView) findViewById(R.id.gallery_navi);
		pointPageView.setVisibility(View.VISIBLE);
		controlBar.setVisibility(View.GONE);

		gallery.setSpacing(-1);

		ModulePageLayout.getTouchingFlags(layout).add(false);
		ModulePageLayout.getAtFirstFlags(layout).add(true);
		// The index points at the flags appended just above. Both lists grow together, so one
		// index serves both.
		index = ModulePageLayout.getTouchingFlags(layout).size() - 1;

		gallery.setOnTouchListener(new GalleryPagerTouchListener(this, layout));
	}

	public final void selectPage(int i) {
		pointPageView.setPageIndex(i);
	}
}
