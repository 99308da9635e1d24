/*
 * For a GalleryPagerLayout, each selection moves the page indicator to the selected position. It
 * also sets that gallery's at-first flag in the page layout, true only at position 0.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cqmsw.zsq.client3790805.component.ModulePageLayout;

public final class PageSpinnerListener implements AdapterView.OnItemSelectedListener {
	private ModulePageLayout layout;
	private GalleryPagerLayout pointsHolder;

	public PageSpinnerListener(ModulePageLayout layout, GalleryPagerLayout pointsHolder) {
		this.layout = layout;
		this.pointsHolder = pointsHolder;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		pointsHolder.selectPage(position);
		if (position == 0)
			ModulePageLayout.getAtFirstFlags(layout).set(pointsHolder.index, true);
		else
			ModulePageLayout.getAtFirstFlags(layout).set(pointsHolder.index, false);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
