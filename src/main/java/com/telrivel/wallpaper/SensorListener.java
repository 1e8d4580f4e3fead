/*
 * Callback receiving the scaled, orientation-remapped gyroscope pair from GestureManager.
 */
package com.telrivel.wallpaper;

public interface SensorListener {
	void onSensorChanged(double pitch, double roll);
}
