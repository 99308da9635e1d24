/*
 * On every touch forwarded from the page, closes the activity's popups and lets its popup window
 * take touches only while the page layout is not busy.
 */
package unnamed;

import android.view.MotionEvent;

import cqmsw.zsq.client3790805.BaseActivity;
import cqmsw.zsq.client3790805.component.ModulePageLayout;

public final class ModulePageTouchListener implements OnViewTouchListener {
	private BaseActivity activity;
	private ModulePageLayout layout;

	public ModulePageTouchListener(ModulePageLayout modulePageLayout, BaseActivity activity) {
		layout = modulePageLayout;
		this.activity = activity;
	}

	@Override
	public void onViewTouch(MotionEvent event) {
		activity.dismissPopups();

		if(ModulePageLayout.isBusy(layout)) {
			activity.popupWindow.setTouchable(false);
		} else {
			activity.popupWindow.setTouchable(true);
		}

	}
}
