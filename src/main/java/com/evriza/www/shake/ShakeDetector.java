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
		long l = System.currentTimeMillis();
		long l1 = l - this.lastUpdateTime;
		if (l1 >= 70) {
			this.lastUpdateTime = l;
			float f = event.values[0];
			float f1 = event.values[1];
			float f2 = event.values[2];
			float f3 = f - this.lastX;
			float f4 = f1 - this.lastY;
			float f5 = f2 - this.lastZ;
			this.lastX = f;
			this.lastY = f1;
			this.lastZ = f2;
			double d = 10000.0D
					* (Math.sqrt(f3 * f3 + f4 * f4 + f5 * f5) / (double)l1);
			if (d >= 3000D) {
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
			sensor = sensorManager.getDefaultSensor(1);
		}
		
		if (sensor != null) {
			sensorManager.registerListener(this, sensor, 1);
		}
	}
    
	public final void startVibrato() {     //手机震动
		vibrator.vibrate(new long[]{500,200,500,200},-1);
	}

	public final void stop() {
		sensorManager.unregisterListener(this);
	}
}
