/*
 * Live wallpaper base whose engine ties gyroscope input, screen orientation and home-screen
 * scrolling to a Rajawali renderer. Each GLEngine owns a GestureManager: the constructor and
 * onSurfaceChanged classify the display into an Orientation so gyroscope axes get remapped,
 * visibility changes start and stop sensor listening, and onDestroy releases it. Scroll position
 * reaches subclasses through onOffsetsChanged(float), fed either by the launcher's reported
 * offsets or, when the launcher never reports any, by swipe gestures measured in onTouchEvent.
 */
package com.telrivel.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import rajawali.renderer.RajawaliRenderer;
import rajawali.wallpaper.Wallpaper;

public abstract class GLWallpaperService extends Wallpaper {	
	static String tag = "GLWallpaperService";
	GLWallpaperService m_service;
	static GestureManager m_gestureManager;
	
	@Override
	public void onCreate() {
		super.onCreate();
		m_service = this;
	}
		
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	protected class GLEngine extends Wallpaper.WallpaperEngine implements SensorListener {
		protected boolean m_isVisible;
		protected GestureManager m_gestureManager;
		private Display m_display;
		private boolean m_offsetChangedWorking = false;
		
		public GLEngine(SharedPreferences prefs, Context context, RajawaliRenderer renderer, boolean transparent) {
			super(prefs, context, renderer, transparent);
			
			// The gyroscope preference counts as enabled when unset. The manager must exist before
			// updateOrientation runs just below, since that method writes into it.
			m_gestureManager = new GestureManager((SensorManager)GLWallpaperService.this.getSystemService(Context.SENSOR_SERVICE), this, prefs.getBoolean("gyroscope", true));
			WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
			m_display = wm.getDefaultDisplay();
			
			// Initialize orientation
			int x = m_display.getWidth(), y = m_display.getHeight();
			updateOrientation(x, y);
		}
		
		private void start() {
			m_gestureManager.start();
		}
		
		private void stop() {
			m_gestureManager.stop();
		}
		
		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			
			updateOrientation(width, height);
	    }
		
		@Override
		public void onVisibilityChanged(boolean visible) {
			m_isVisible = visible;
			
			if (visible)
				start();
			else
				stop();
			
			super.onVisibilityChanged(visible);
		}
		
		/**
		 * Receives GestureManager's scaled, orientation-remapped gyroscope values; does nothing
		 * unless a subclass overrides it.
		 */
		@Override
		public void onSensorChanged(double pitch, double roll) {
			// Override me!
		}
		
		private void deleteGestureManager() {
			if (m_gestureManager != null) {
				m_gestureManager.stop();
				m_gestureManager = null;
			}
		}

		/**
		 * Width greater than height means landscape; rotations 0 and 90 count as the normal
		 * direction, anything else as reversed. Example: 1920 by 1080 with ROTATION_270 gives
		 * LandscapeReverse.
		 */
		private void updateOrientation(int width, int height) {
			boolean landscape = width > height;
			int rotation = m_display.getOrientation();
			
			if (landscape && rotation != Surface.ROTATION_0 && rotation != Surface.ROTATION_90)
				m_gestureManager.updateOrientation(Orientation.LandscapeReverse);
			else if (landscape && (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90))
				m_gestureManager.updateOrientation(Orientation.Landscape);
			else if (!landscape && rotation != Surface.ROTATION_0 && rotation != Surface.ROTATION_90)
				m_gestureManager.updateOrientation(Orientation.PortraitReverse);
			else
				m_gestureManager.updateOrientation(Orientation.Portrait);
		}
		
		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
				float yOffsetStep, int xPixelOffset, int yPixelOffset) {			
			// Once any non-preview offset other than 0.5 arrives, the launcher is taken to report
			// real scrolling, and the flag stays set for the engine's life, which turns off swipe
			// emulation in onTouchEvent. The offset is stored either way, so emulation steps from
			// the last reported value.
			if (!m_offsetChangedWorking && !isPreview() && xOffset != 0.5f)
				m_offsetChangedWorking = true;
			
			m_xOffset = xOffset;
				
			if (m_offsetChangedWorking)
				onOffsetsChanged(xOffset);
		}
		
		public void onOffsetsChanged(float xOffset) {
		}
		
		private float m_downX;
		private float m_xOffset;
		@Override
		public void onTouchEvent(MotionEvent event) {
			if (!m_offsetChangedWorking && !isPreview()) {
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					m_downX = event.getX();
				
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Velocity is pixels per millisecond; beyond 1 in either direction moves one
					// page of 0.25, clamped to 0..1. Example: 300 px left in 200 ms gives -1.5, so
					// offset 0.5 becomes 0.75.
					float deltaT = event.getEventTime() - event.getDownTime();
					float deltaX = event.getX() - m_downX;
					float velocity = deltaX / deltaT;
					float offsetStep = 0.25f;
					
					if (velocity < -1f) {
						m_xOffset += offsetStep;
						m_xOffset = Math.min(m_xOffset, 1f);
						onOffsetsChanged(m_xOffset);
					} else if (velocity > 1f) {
						m_xOffset -= offsetStep;
						m_xOffset = Math.max(m_xOffset, 0f);
						onOffsetsChanged(m_xOffset);
					}
				}
			}
		}		
		
		@Override
		public void onDestroy() {
			super.onDestroy();
			
			deleteGestureManager();
		}
	}
}
