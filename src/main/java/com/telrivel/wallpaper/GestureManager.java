/*
 * Wraps gyroscope listening and turns raw readings into an orientation-corrected pair for a
 * SensorListener. The engine sets the current Orientation and calls start and stop on visibility;
 * start only registers when gyroscope use is enabled.
 */
package com.telrivel.wallpaper;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

public class GestureManager implements SensorEventListener {
	private boolean mIsRegistered = false;
	private SensorListener mListener;
	private SensorManager mSensorManager;
	private Sensor mGyroscopeSensor;
	private Orientation mOrientation = Orientation.Portrait;
	boolean m_useGyroscope;
	
	public GestureManager(SensorManager sensorManager, SensorListener listener, boolean useGyroscope) {
		mSensorManager = sensorManager;
		mGyroscopeSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
		mListener = listener;
		m_useGyroscope = useGyroscope;
	}
	
	public void setUseGyroscope(boolean value, boolean visibility) {
		if (value != m_useGyroscope) {
			m_useGyroscope = value;
			// While hidden, only the flag changes; the next start honours it.
			if (visibility)
				if (value)
					start();
				else
					stop();
		}
	}
	
	public boolean getUseGyroscope() {
		return m_useGyroscope;
	}
	
	public Orientation getOrientation() {
		return mOrientation;
	}
	
	public void start() {
		if (m_useGyroscope && !mIsRegistered)
			mIsRegistered = mSensorManager.registerListener(this, mGyroscopeSensor, SensorManager.SENSOR_DELAY_GAME);
    }
	
	public void stop() {
		if (mIsRegistered) {
			mIsRegistered = false;
			mSensorManager.unregisterListener(this);
		}
    }

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
			double sensityX = 1.5f;
			double sensityY = 1.5f;
			
			// Scaled by 1.5; the negated default pair serves Landscape, while the other
			// orientations overwrite both values. Example: values (0.2, 0.4) in Portrait give x
			// 0.6, y 0.3.
			double x = event.values[0] * sensityX, y = event.values[1] * sensityY;			
			y = -y;
			
			if (mOrientation == Orientation.Portrait) {
				x = event.values[1] * sensityY;
				y = event.values[0] * sensityX;
			} else if (mOrientation == Orientation.PortraitReverse) {
				x = -event.values[1] * sensityY;
				y = -event.values[0] * sensityX;
			} else if (mOrientation == Orientation.LandscapeReverse) {
				x = -event.values[0] * sensityX;
				y = event.values[1] * sensityY;
			}
			
			mListener.onSensorChanged(x, y);
		}
	}
	
	public void updateOrientation(Orientation orientation) {
		mOrientation = orientation;
		Log.d("GestureManager", "GestureManager orientation: " + mOrientation.toString());
	}

}
