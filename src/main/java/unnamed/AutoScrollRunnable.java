/*
 * Repeatedly steps a gallery back and forth on a fixed delay. The shared scroller.autoPlay flag
 * sets the direction: true scrolls toward the previous image and false toward the next. The flag
 * flips whenever the selection reaches either end limit.
 */
package unnamed;

import cqmsw.zsq.client3790805.component.ModulePageLayout;

import java.util.ArrayList;

public final class AutoScrollRunnable implements Runnable {
	private ModulePageLayout layout;
	private GalleryLayout scroller;
	private ArrayList items;
	private FlipSettings settings;

	public AutoScrollRunnable(ModulePageLayout layout, GalleryLayout scroller, ArrayList items, FlipSettings settings) {
		this.layout = layout;
		this.scroller = scroller;
		this.items = items;
		this.settings = settings;
	}

	@Override
	public void run() {
		// Steps the gallery once every 3000 ms until its thread is interrupted.
		while (true) {
			try {
				Thread.sleep(3000);
				// 跳转到上一个或下一个图片
			} catch (InterruptedException e) {
				e.printStackTrace();
				// Interruption is the only way out of the loop.
				return;
			}

			ModulePageLayout.getTouchingFlags(layout).set(scroller.index, false);
			if (scroller.autoPlay) {
				scroller.gallery.scrollToPrevious();
				if (scroller.gallery.getSelectedItemPosition() <= 0) {
					scroller.autoPlay = !scroller.autoPlay;  //反向滚动
				}
			} else {

				scroller.gallery.scrollToNext();
				// End limit example: 10 items with pageCount 3 stop at position 6, and with
				// pageCount 1 they stop at 9.
				if (scroller.gallery.getSelectedItemPosition() >= items.size() - 1 - (settings.pageCount > 1 ? settings.pageCount : 0)) {
					scroller.autoPlay = !scroller.autoPlay; //反向滚动
				}
			}

		}
	}
}
