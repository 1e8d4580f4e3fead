/*
 * Drives a started wallpaper engine through the callbacks the system would use: gyroscope readings
 * through the sensor shadow, launcher offset changes, touch swipes and surface size changes. It
 * then checks the camera, the look point, the planet's turn and where the nebulas sit.
 * WallpaperHost starts the engine, hands out the shared preferences and advances frames for a
 * given time. Preference edits take effect only once frames run, so tests run the host briefly
 * after a commit before asserting.
 */
package com.telrivel.wallpaper.unreal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.os.SystemClock;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.WindowManager;

import com.telrivel.wallpaper.GestureManager;
import com.telrivel.wallpaper.Orientation;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensorManager;

import rajawali.math.Quaternion;
import rajawali.math.vector.Vector3;

/** Gyroscope, home-screen scrolling and swipes, and screen orientation on the running wallpaper. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperHost.ShadowEngine.class)
public class InputTest {
	/**
	 * Equals the start height for view distance 25 on the blend from 2.5 to 5 checked in
	 * RulesTest: 2.5 + 0.25 * 2.5 = 3.125.
	 */
	static final double START = 3.125;

	/**
	 * The preview flag is static on the shadow, so it must be cleared here or one test's preview
	 * mode would leak into the next.
	 */
	@After
	public void leavePreview() {
		WallpaperHost.ShadowEngine.preview = false;
	}

	/**
	 * Only listeners registered with the shadowed sensor manager receive the reading, so this has
	 * no effect while the gesture manager is unregistered.
	 */
	static void tilt(float x, float y) {
		ShadowSensorManager sensors = shadowOf(WallpaperHost.sensors());
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(WallpaperHost.sensors().getDefaultSensor(Sensor.TYPE_GYROSCOPE))
				.setValues(new float[] {x, y, 0}).build());
	}

	/**
	 * A down at fromX and an up at toX 200 ms later, both at y 500, make one horizontal drag.
	 */
	static void swipe(Service.SpaceEngine engine, float fromX, float toX) {
		long down = SystemClock.uptimeMillis();
		engine.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 500, 0));
		engine.onTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, toX, 500, 0));
	}

	static void offset(Service.SpaceEngine engine, float xOffset) {
		// A step of 0.25 means five home pages across offsets 0 to 1.
		engine.onOffsetsChanged(xOffset, 0, 0.25f, 0, 0, 0);
	}

	/** The angle in degrees between two orientations. */
	static double angle(Quaternion a, Quaternion b) {
		// q and -q are the same rotation, so the absolute dot is used; clamping to 1 keeps acos
		// from giving NaN when rounding lands just above 1.
		double dot = Math.abs(a.w * b.w + a.x * b.x + a.y * b.y + a.z * b.z);
		return Math.toDegrees(2 * Math.acos(Math.min(dot, 1)));
	}

	@Test
	public void gyroscopeTiltMovesTheCameraWhileVisibleAndOn() {
		// With the floating camera off, only gyroscope input moves the camera, so positions can be
		// checked exactly.
		WallpaperHost.preferences().edit().putBoolean(Service.PREF_FLOATING_CAMERA, false).commit();
		Service.SpaceEngine engine = WallpaperHost.start(1080, 1920);
		Renderer renderer = engine.m_renderer;
		GestureManager gestures = renderer.m_gestureManager;
		ShadowSensorManager sensors = shadowOf(WallpaperHost.sensors());
		assertTrue(sensors.hasListener(gestures));

		// The target moves at once, while the rendered camera only eases to it over a second of
		// frames.
		tilt(0, 2);
		assertEquals(-0.06, renderer.m_cameraPos.x, 1e-6);
		WallpaperHost.run(Duration.ofSeconds(1));
		assertEquals(-0.06, renderer.getCurrentCamera().getPosition().x, 1e-3);

		// A large tilt is held to an offset of 1 in each axis: x stops at -1 and y at START - 1.
		tilt(-100, 100);
		assertEquals(-1, renderer.m_cameraPos.x, 1e-9);
		assertEquals(START - 1, renderer.m_cameraPos.y, 1e-9);

		engine.onVisibilityChanged(false);
		assertFalse(sensors.hasListener(gestures));
		engine.onVisibilityChanged(true);
		assertTrue(sensors.hasListener(gestures));

		// Switching the gyroscope off unregisters the listener and puts the target back at x 0 and
		// height START once a frame has run.
		WallpaperHost.preferences().edit().putBoolean(Service.PREF_GYROSCOPE, false).commit();
		WallpaperHost.run(Duration.ofMillis(100));
		assertFalse(sensors.hasListener(gestures));
		assertEquals(0, renderer.m_cameraPos.x, 1e-9);
		assertEquals(START, renderer.m_cameraPos.y, 1e-9);

		// While hidden, turning the preference back on must not register; registration waits for
		// visibility.
		engine.onVisibilityChanged(false);
		WallpaperHost.preferences().edit().putBoolean(Service.PREF_GYROSCOPE, true).commit();
		WallpaperHost.run(Duration.ofSeconds(1));
		assertFalse(sensors.hasListener(gestures));
		engine.onVisibilityChanged(true);
		WallpaperHost.run(Duration.ofMillis(100));
		assertTrue(sensors.hasListener(gestures));

		engine.onDestroy();
		assertFalse(sensors.hasListener(gestures));
	}

	@Test
	public void launcherOffsetsPanTheCameraAndNudgeThePlanetOnce() {
		Service.SpaceEngine engine = WallpaperHost.start(1080, 1920);
		Renderer renderer = engine.m_renderer;
		Quaternion before = renderer.m_planet.getOrientation();

		// Pan is 3 per unit of offset from the middle, so offset 1.0 gives (1.0 - 0.5) * 3 = 1.5
		// for both look point and camera.
		offset(engine, 0.75f);
		offset(engine, 1.0f);
		assertEquals(1.5, renderer.m_lookPoint.x, 1e-9);
		assertEquals(1.5, renderer.m_cameraPos.x, 1e-9);
		WallpaperHost.run(Duration.ofMillis(1200));
		// The two page changes together turn the planet by about 60 degrees within 1.2 s.
		double nudged = angle(before, renderer.m_planet.getOrientation());
		assertTrue("turned " + nudged, nudged > 57 && nudged < 63);

		Quaternion after = renderer.m_planet.getOrientation();
		// After that only the steady spin remains, 36 degrees in 5 s, which is 7.2 degrees per
		// second, as the last check reuses.
		WallpaperHost.run(Duration.ofSeconds(5));
		assertEquals(36, angle(after, renderer.m_planet.getOrientation()), 1);
		offset(engine, 0.75f);
		WallpaperHost.run(Duration.ofMillis(1100));
		assertTrue(angle(after, renderer.m_planet.getOrientation()) > 36 + 55);

		// With both home options off, the pan returns to 0 and later offsets give neither pan nor
		// nudge, only the 7.2-degree spin.
		WallpaperHost.preferences().edit().putBoolean(Service.PREF_HOME_SCROLL, false)
				.putBoolean(Service.PREF_HOME_ROTATION, false).commit();
		WallpaperHost.run(Duration.ofMillis(100));
		assertEquals(0, renderer.m_lookPoint.x, 1e-9);
		assertEquals(0, renderer.m_cameraPos.x, 1e-9);
		after = renderer.m_planet.getOrientation();
		offset(engine, 0.25f);
		WallpaperHost.run(Duration.ofMillis(1000));
		assertEquals(0, renderer.m_lookPoint.x, 1e-9);
		assertEquals(7.2, angle(after, renderer.m_planet.getOrientation()), 0.5);
	}

	@Test
	public void swipesStandInWhenTheLauncherSendsNoOffsets() {
		Service.SpaceEngine engine = WallpaperHost.start(1080, 1920);
		Renderer renderer = engine.m_renderer;
		// 0.5 is the middle page, and each swipe that counts moves one page, 0.75 in x. Three
		// swipes stop at 1.5, the last page. A 100-pixel drag doesn't count, and preview mode
		// ignores swipes.
		offset(engine, 0.5f);

		swipe(engine, 600, 300);
		assertEquals(0.75, renderer.m_lookPoint.x, 1e-9);
		swipe(engine, 600, 300);
		swipe(engine, 600, 300);
		assertEquals(1.5, renderer.m_lookPoint.x, 1e-9);
		swipe(engine, 600, 500);
		assertEquals(1.5, renderer.m_lookPoint.x, 1e-9);
		swipe(engine, 300, 600);
		assertEquals(0.75, renderer.m_lookPoint.x, 1e-9);

		WallpaperHost.ShadowEngine.preview = true;
		swipe(engine, 600, 300);
		assertEquals(0.75, renderer.m_lookPoint.x, 1e-9);
	}

	@Test
	public void resettingTheCameraTargetKeepsTheStartPosition() {
		WallpaperHost.preferences().edit().putBoolean(Service.PREF_FLOATING_CAMERA, false).commit();
		Service.SpaceEngine engine = WallpaperHost.start(1080, 1920);
		Renderer renderer = engine.m_renderer;
		WallpaperHost.preferences().edit().putBoolean(Service.PREF_GYROSCOPE, false).commit();
		WallpaperHost.run(Duration.ofMillis(100));

		// After a pan and a landscape surface change, the camera ends at the length of (0, START,
		// START). The change thus drops the pan but keeps the start position.
		offset(engine, 0.75f);
		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 1920, 1080);
		WallpaperHost.run(Duration.ofSeconds(1));
		assertEquals(Math.sqrt(2) * START, renderer.getCurrentCamera().getPosition().length(), 1e-9);
	}

	@Test
	public void theDisplayPicksTheOrientationAndTheNebulaDistance() {
		Service.SpaceEngine engine = WallpaperHost.start(1080, 1920);
		Renderer renderer = engine.m_renderer;
		GestureManager gestures = renderer.m_gestureManager;
		// Orientation comes from both surface size and display rotation: the same landscape size
		// gives Landscape by default but LandscapeReverse at rotation 270. A portrait size gives
		// PortraitReverse at 270 and Portrait at 90.
		Display display = ((WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		assertEquals(Orientation.Portrait, gestures.getOrientation());
		// Portrait surfaces place the nebulas 110 away and landscape ones 100.
		assertEquals(110, nebulaDistance(renderer), 1e-9);

		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 1920, 1080);
		assertEquals(Orientation.Landscape, gestures.getOrientation());
		assertEquals(100, nebulaDistance(renderer), 1e-9);

		shadowOf(display).setRotation(Surface.ROTATION_270);
		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 1920, 1080);
		assertEquals(Orientation.LandscapeReverse, gestures.getOrientation());
		Vector3 target = renderer.m_cameraPos.clone();
		tilt(0.2f, 0.4f);
		assertEquals(0.3 / 50, renderer.m_cameraPos.x - target.x, 1e-6);
		assertEquals(0.6 / 50, renderer.m_cameraPos.y - target.y, 1e-6);

		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 1080, 1920);
		assertEquals(Orientation.PortraitReverse, gestures.getOrientation());
		assertEquals(110, nebulaDistance(renderer), 1e-9);
		shadowOf(display).setRotation(Surface.ROTATION_90);
		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 1080, 1920);
		assertEquals(Orientation.Portrait, gestures.getOrientation());
	}

	/** The nebulas sit around a point this far behind the origin. */
	static double nebulaDistance(Renderer renderer) {
		// Midpoint of the two nebula positions, measured from the origin.
		return renderer.m_nebula_top.getPosition().clone().add(renderer.m_nebula_down.getPosition()).multiply(0.5).length();
	}
}
