package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cqmsw.zsq.client3790805.component.ModulePageLayout;

final class GalleryTouchListener implements View.OnTouchListener {
	private GalleryLayout owner;

	GalleryTouchListener(GalleryLayout owner, ModulePageLayout layout) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Down and move mark the gallery as touched, and up or cancel clears it. Other actions
		// leave the flag unchanged.
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)
			ModulePageLayout.getTouchingFlags(owner.layout).set(owner.index, true);
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			ModulePageLayout.getTouchingFlags(owner.layout).set(owner.index, false);
		// Returning false lets the gallery still handle the touch.
		return false;
	}
}
