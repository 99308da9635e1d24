/*
 * Hides the main activity's splash view: starts a one-second fade from full to zero opacity and
 * sets the view GONE in the same step, so it no longer takes layout space.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cqmsw.zsq.client3790805.main;

/**
 * 隐藏闪屏
 *  
 *
 */
public final class SplashHideRunnable implements Runnable {

	/**
	 * 主窗体
	 */
	private main activity;
	
	/**
	 * @param _activity	主窗体
	 */
	public SplashHideRunnable(main _activity){
		activity = _activity;
	}

	/** 
	 * {@inheritDoc}
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		AlphaAnimation disappear = new AlphaAnimation(1.0f, 0.0f);
		disappear.setDuration(1000);
		main.getSplashView(activity).startAnimation(disappear);
		main.getSplashView(activity).setVisibility(View.GONE);
	}
}
