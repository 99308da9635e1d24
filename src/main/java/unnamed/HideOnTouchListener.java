/*
 * Ends the splash screen on any touch: it cancels the scheduled hide task and hides the splash
 * view at once.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cqmsw.zsq.client3790805.main;

/**
 * 启动时隐藏闪屏（点击闪屏上任何位置均终止倒计时）
 *
 */
public final class HideOnTouchListener implements View.OnTouchListener {

    /**
     * @param _activity  上下文对象
     */
    public HideOnTouchListener(main _activity) {
        activity = _activity;
    }
    
    /**
     * 主窗体
     */
    private main activity;
    
	/**
	 * {@inheritDoc}
	 *
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Removes the pending hide runnable from the shared handler so it does not fire after the
		// splash is already gone.
		main.getHandler().removeCallbacks(
				main.getHideRunnable(activity));
		main.getSplashView(activity).setVisibility(View.GONE);
		// Returns true to consume every touch on the splash view.
		return true;
	}
}
