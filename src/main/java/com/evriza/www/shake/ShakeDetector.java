/*
 * Watches the accelerometer and, when acceleration changes fast enough between samples, vibrates
 * the phone and notifies an OnShakeCallback. The constructor already registers through start, and
 * onShake is called on the listener with no null check, so setOnShakeListener should follow
 * construction right away; stop unregisters.
 */
package com.evriza.www.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

public final class ShakeDetector implements SensorEventListener {

	String tag = ShakeDetector.class.getSimpleName(); 
	private Context    context;

	private float   lastX;
	private float   lastY;
	private float   lastZ;
	private long    lastUpdateTime;
	private Sensor  sensor;
	private SensorManager sensorManager;
	private OnShakeCallback listener;
	Vibrator vibrator;

	public ShakeDetector(Context con) {
		context = con;
		start();
	}
	

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		long now = System.currentTimeMillis();
		long interval = now - this.lastUpdateTime;
		// Samples closer than 70 ms apart are dropped. The first event compares against zeros, but
		// its interval from time zero is huge, so its speed is near zero.
		if (interval >= 70) {
			this.lastUpdateTime = now;
			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];
			float deltaX = x - this.lastX;
			float deltaY = y - this.lastY;
			float deltaZ = z - this.lastZ;
			this.lastX = x;
			this.lastY = y;
			this.lastZ = z;
			// The length of the change vector per millisecond, times 10000: a change of (12, 16,
			// 0), length 20, over 70 ms gives about 2857, below 3000, while length 21 over 70 ms
			// reaches 3000 and fires.
			double speed = 10000.0D
					* (Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / interval);
			if (speed >= 3000D) {
				startVibrato();
				this.listener.onShake();
			}
		}
	}

	public final void setOnShakeListener(OnShakeCallback callback) {
		this.listener = callback;
	}

	public final void start() {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		
		if (sensorManager != null) {
			sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}
		
		if (sensor != null) {
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}
    
	public final void startVibrato() {     //手机震动
		// Waits 500 ms, vibrates 200 ms, pauses 500 ms, vibrates 200 ms; -1 means the pattern does
		// not repeat.
		vibrator.vibrate(new long[]{500,200,500,200},-1);
	}

	public final void stop() {
		sensorManager.unregisterListener(this);
	}
}
