/*
 * AsyncTask that scrolls the personal-center view in steps, taking the total distance and a signed
 * step size as its params. The background thread publishes one progress update per step, 10 ms
 * apart. Each update runs on the UI thread and passes one step's distance to scrollStep.
 */
package unnamed;

import android.os.AsyncTask;

import cqmsw.zsq.client3790805.view.WeShopPersonalCenterView;

/**
 * 
 * 滚动动画
 * 
 * */
public final class ScrollAnimationTask extends AsyncTask {

	private WeShopPersonalCenterView view; //个人中心界面

	public ScrollAnimationTask(WeShopPersonalCenterView view) {
		this.view = view;
	}
	
	/**
	 * 执行动画
	 * 启动之后的后台执行，按步长逐步发布进度
	 *  
	 * @return null 空对象
	 * 
	 * */
	private Void animateSteps(Integer... params) {
		// The step count is the ceiling of distance over step size; a step of 0 throws
		// ArithmeticException.
		int step = params[0] / Math.abs(params[1]);
		if (params[0] % Math.abs(params[1]) != 0) {
			step++;
		}
		for (int i = 0; i < step; i++) {
			publishProgress(new Integer[]{params[0], params[1], i + 1}); // 通知onProgressUpdate()函数
			try {
				Thread.sleep(10L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 后台执行动画步骤
	 * 
	 * @return null  空对象
	 *  
	 * */
	protected Object doInBackground(Object[] params) {
		animateSteps((Integer[])params);
		return null;
	}

	/**
	 * 按当前进度计算本步的滚动距离
	 * 
	 * */
	protected void onProgressUpdate(Object[] values) {
		Integer[] params = (Integer[])values;
		// Remaining distance after this step. For example, distance 25 with step -10 gives -10,
		// -10, then -(10 - 5) = -5, totalling -25.
		int step = params[0] - params[2] * Math.abs(params[1]);
		if (params[1] < 0) {
			if (step > 0)
				step = params[1];
			else
				step = -(Math.abs(params[1]) - Math.abs(step));
		} else {
			if (step > 0)
				step = params[1];
			else {
				step = Math.abs(params[1]) - Math.abs(step);
			}
		}
		WeShopPersonalCenterView.scrollStep(view, step);
	}
	
	/**
	 * 执行前提高线程优先级
	 * 
	 * */
	protected void onPreExecute() {
		android.os.Process.setThreadPriority(-19);
		super.onPreExecute();
	}
}
