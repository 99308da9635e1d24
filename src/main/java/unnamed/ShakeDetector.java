/*
 * Turns accelerometer events into shake actions for a CShakeView. start registers for the sensor
 * once, and stop unregisters. Each event above the threshold calls the ShakeActionListener.
 * onShakeAction starts a ShakeLoadTask thread only when the view is not already loading, and hides
 * the old result first.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

import cqmsw.zsq.client3790805.view.CShakeView;

/**
 * Hears the accelerometer of the shake screen: a jolt past 2.5 g is a shake, which loads a random
 * item unless one is loading.
 */
public final class ShakeDetector implements SensorEventListener {
	private static final double THRESHOLD = 2.5D;

	private CShakeView shakeView;
	private SensorManager sensorManager;
	private ShakeActionCallback callback;
	private boolean started;

	public ShakeDetector(CShakeView shakeView) {
		this.shakeView = shakeView;
		sensorManager = (SensorManager) shakeView.getContext().getSystemService(Context.SENSOR_SERVICE);
		callback = new ShakeActionListener(shakeView);
	}

	public void start() {
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// started stops a second start from registering twice; it stays false when there is no
		// accelerometer or registration fails.
		if (!started && sensor != null) {
			started = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
		}
	}

	public void stop() {
		sensorManager.unregisterListener(this);
		started = false;
	}

	public void onSensorChanged(SensorEvent event) {
		double x = event.values[0] / SensorManager.GRAVITY_EARTH;
		double y = event.values[1] / SensorManager.GRAVITY_EARTH;
		double z = event.values[2] / SensorManager.GRAVITY_EARTH;
		// Each axis is scaled to g, so a phone at rest reads about 1, while a jolt of 3 g on one
		// axis gives a magnitude above 2.5 and counts as a shake.
		if (Math.sqrt(x * x + y * y + z * z) > THRESHOLD) {
			callback.onAction();
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public void onShakeAction() {
		if (CShakeView.isLoading(shakeView)) {
			return;
		}
		CShakeView.setLoading(shakeView, true);
		CShakeView.getResultLayout(shakeView).setVisibility(View.GONE);
		new Thread(new ShakeLoadTask(shakeView)).start();
	}

	/** The screen is shown again: hear shakes again. */
	public void onLoadFinished() {
		start();
	}
}
