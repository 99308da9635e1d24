/*
 * Builds a gallery from gallery_views with its control bar hidden and registers it with the page
 * layout. It appends one touching flag and one at-first flag to the layout's shared lists. Its
 * touch and selection listeners then update both flags through the shared index.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cqmsw.zsq.client3790805.component.ModulePageLayout;
import cqmsw.zsq.client3790805.component.MyGallery;

/**
 * Layout holding a gallery.
 */
public final class GalleryLayout extends LinearLayout {
	final ModulePageLayout layout;
	public MyGallery gallery;
	private RelativeLayout controlBar;
	int index;
	boolean autoPlay = true;

	public GalleryLayout(ModulePageLayout layout, Context context) {
		super(context);
		this.layout = layout;
		View.inflate(context, R.layout.gallery_views, this);

		gallery = (MyGallery) findViewById(R.id.gallery);
		controlBar = (RelativeLayout) findViewById(R.id.controlbar);
		controlBar.setVisibility(View.GONE);

		gallery.setSpacing(-1);

		ModulePageLayout.getTouchingFlags(layout).add(false);
		ModulePageLayout.getAtFirstFlags(layout).add(true);
		// The new slot is always the last one. If two galleries registered before, the lists have
		// size 3 and index is 2.
		index = ModulePageLayout.getTouchingFlags(layout).size() - 1;

		gallery.setOnTouchListener(new GalleryTouchListener(this, layout));
		gallery.setOnItemSelectedListener(new GallerySelectListener(this, layout));
	}
}
