/*
 * Keeps a GalleryLayout's at-first flag in the page layout in step with its selection. The slot at
 * owner.index is true only when position 0 is selected. onNothingSelected leaves the flag as it
 * was.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cqmsw.zsq.client3790805.component.ModulePageLayout;

final class GallerySelectListener implements AdapterView.OnItemSelectedListener {
	private GalleryLayout owner;

	GallerySelectListener(GalleryLayout owner, ModulePageLayout layout) {
		this.owner = owner;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0)
			ModulePageLayout.getAtFirstFlags(owner.layout).set(owner.index, true);
		else
			ModulePageLayout.getAtFirstFlags(owner.layout).set(owner.index, false);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
