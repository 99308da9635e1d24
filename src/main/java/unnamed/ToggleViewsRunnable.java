/*
 * Switches the main activity between its normal panel and its not-loaded panel, depending on the
 * value given; it must run on the main thread because it changes views.
 */
package unnamed;

import android.view.View;

import cqmsw.zsq.client3790805.R;
import cqmsw.zsq.client3790805.main;

/**
 * 显示或隐藏扩展视图
 *
 */
public final class ToggleViewsRunnable implements Runnable {
	/**
	 * 主窗体
	 */
	private main activity;
	/**
	 * 值
	 */
	private Object val;
	
	/**
	 * @param _activity	主窗体
	 * @param _val	值
	 */
	public ToggleViewsRunnable(main _activity, Object _val){
		activity = _activity;
		val = _val;
	}
	
	/** 
	 * {@inheritDoc}
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		// Only a value whose toString() is "hide" shows the normal panel; any other value shows
		// the not-loaded panel. A null value throws.
		if("hide".equals(val.toString())) {
			activity.findViewById(R.id.panel_notload).setVisibility(View.GONE);
			activity.findViewById(R.id.panel_normal).setVisibility(View.VISIBLE);
		} else {
			activity.findViewById(R.id.panel_notload).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.panel_normal).setVisibility(View.GONE);
		}
	}

}
