/*
 * Moves a pager gallery on its own every three seconds. Each cycle clears the gallery's touching
 * flag in the page layout's shared list, then scrolls one step in the direction held by the
 * GalleryPagerLayout, reversing that direction at either end of the item list.
 */
package unnamed;

import cqmsw.zsq.client3790805.component.ModulePageLayout;

import java.util.ArrayList;

public final class AutoPlayRunnable implements Runnable {
	private ModulePageLayout layout;
	private GalleryPagerLayout pointsHolder;
	private ArrayList items;

	public AutoPlayRunnable(ModulePageLayout layout, GalleryPagerLayout pointsHolder, ArrayList items) {
		this.layout = layout;
		this.pointsHolder = pointsHolder;
		this.items = items;
	}

	@Override
	public final void run() {
		// Runs on a 3 s cycle until its thread is interrupted.
		while (true) {
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
				return;
			}
			// The slot is pointsHolder.index, the one the GalleryPagerLayout reserved when it
			// registered.
			ModulePageLayout.getTouchingFlags(layout).set(pointsHolder.index, false);
			int position = pointsHolder.gallery.getSelectedItemPosition();
			// Move back and forth, turning around at both ends
			if (pointsHolder.autoDirection) {
				pointsHolder.gallery.scrollToPrevious();
				// Position is read before the scroll. With 4 items going forward, the direction
				// flips on the step that starts at position 3.
				if (position <= 0)
					pointsHolder.autoDirection = !pointsHolder.autoDirection;
			} else {
				pointsHolder.gallery.scrollToNext();
				if (position >= items.size() - 1)
					pointsHolder.autoDirection = !pointsHolder.autoDirection;
			}
		}
	}
}
