/*
 * Feeds the shake detector hand-built accelerometer readings and counts how often its listener
 * fires. A small sideways change must not count as a shake, and a very large one must count once.
 */
package com.evriza.www.shake;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {
	int shakes;

	/**
	 * Builds an accelerometer event with the given x, no y and 9.8 on z, the pull of gravity on a
	 * phone lying flat.
	 */
	static SensorEvent acceleration(float x) {
		return SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER),
				new float[] { x, 0f, 9.8f }).build();
	}

	@Test
	public void aJoltShakesAGentleMoveDoesNot() throws Exception {
		ShakeDetector detector = new ShakeDetector(RuntimeEnvironment.getApplication());
		detector.setOnShakeListener(() -> shakes++);
		detector.onSensorChanged(acceleration(0f));
		// Readings less than 70 ms apart are skipped.
		Thread.sleep(80);
		detector.onSensorChanged(acceleration(0.5f));
		assertEquals(0, shakes);
		Thread.sleep(80);
		detector.onSensorChanged(acceleration(1000f));
		assertEquals(1, shakes);
	}
}
