/*
 * Checks the rules under the wallpaper one at a time: the gyroscope axis remap on a bare
 * GestureManager, the start camera blended by view distance, lens flare fading, the queue of
 * changed preference keys and the choice-to-drawable lookups. Most tests start an engine and then
 * call renderer methods directly, so no frames run unless a step needs one.
 */
package com.telrivel.wallpaper.unreal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.Sensor;

import com.telrivel.wallpaper.GestureManager;
import com.telrivel.wallpaper.Orientation;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import rajawali.Object3D;
import rajawali.math.vector.Vector3;

/** The rules the running wallpaper rests on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	@Test
	public void gyroscopeAxesAreRemappedPerOrientation() {
		double[] received = new double[2];
		// The callback keeps the last remapped pair so each pass can read what the reading became.
		GestureManager gestures = new GestureManager(WallpaperHost.sensors(), (x, y) -> {
			received[0] = x;
			received[1] = y;
		}, true);
		// Rows follow Orientation ordinals; the reading (0.2, 0.4) is scaled by 1.5 to (0.3, 0.6)
		// and turned a quarter turn per step, as (x, y) becomes (-y, x).
		double[][] expected = {{0.3, -0.6}, {0.6, 0.3}, {-0.3, 0.6}, {-0.6, -0.3}};
		for (Orientation orientation : Orientation.values()) {
			gestures.updateOrientation(orientation);
			gestures.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE))
					.setValues(new float[] {0.2f, 0.4f, 0}).build());
			assertEquals(orientation.toString(), expected[orientation.ordinal()][0], received[0], 1e-6);
			assertEquals(orientation.toString(), expected[orientation.ordinal()][1], received[1], 1e-6);
		}
	}

	@Test
	public void viewDistanceBlendsNearAndFarAndKeepsTheTargetOffset() {
		Renderer renderer = WallpaperHost.start(1080, 1920).m_renderer;
		// Deltas add up in an offset held to ±1: the -0.5 in x shows up as +0.5, y 0.5 plus 5
		// stops at 1, and the later -0.5 brings it back to 0.5 for the next pass.
		renderer.updateCamera(new Vector3(-0.5, 0.5, 0));
		int[] distances = {0, 50, 100};
		// Height y and z both blend linearly from 2.5 at distance 0 to 5 at 100, so 50 gives 3.75.
		double[] heights = {2.5, 3.75, 5};
		for (int i = 0; i < distances.length; i++) {
			renderer.m_distanceProp = distances[i];
			renderer.updateStartCameraPos();
			assertEquals(heights[i], renderer.m_startCameraPos.y, 1e-9);
			assertEquals(heights[i], renderer.m_startCameraPos.z, 1e-9);
			assertEquals(0.5, renderer.m_cameraPos.x, 1e-9);
			assertEquals(heights[i] + 0.5, renderer.m_cameraPos.y, 1e-9);
			renderer.updateCamera(new Vector3(0, 5, 0));
			assertEquals(heights[i] + 1, renderer.m_cameraPos.y, 1e-9);
			renderer.updateCamera(new Vector3(0, -0.5, 0));
		}

		// Once the gyroscope is off the delta has no effect: y stays at 5, from distance 100, plus
		// the 0.5 already held.
		renderer.m_gestureManager.setUseGyroscope(false, true);
		renderer.updateCamera(new Vector3(0, 5, 0));
		assertEquals(5.5, renderer.m_cameraPos.y, 1e-9);
	}

	@Test
	public void lensFlaresFadeInWithTheSunInViewAndOutWithout() {
		Renderer renderer = WallpaperHost.start(1080, 1920).m_renderer;
		LensFlares flares = renderer.m_lenses;
		Object3D lens = WallpaperHost.lenses(renderer)[0];

		// Fading moves the scale 0.1 per update. Five updates away from the sun take it from 1 to
		// 0.5; ten more reach 0 and hide every lens; one update back on the sun gives 0.1.
		renderer.getCurrentCamera().setLookAt(renderer.m_sunPos);
		flares.update();
		assertTrue(lens.isVisible());
		assertEquals(1, lens.getScaleX(), 1e-9);

		renderer.getCurrentCamera().setLookAt(new Vector3(0, 10, 3.125));
		for (int i = 0; i < 5; i++)
			flares.update();
		assertTrue(lens.isVisible());
		assertEquals(0.5, lens.getScaleX(), 1e-9);
		for (int i = 0; i < 10; i++)
			flares.update();
		for (Object3D each : WallpaperHost.lenses(renderer))
			assertFalse(each.isVisible());

		renderer.getCurrentCamera().setLookAt(renderer.m_sunPos);
		flares.update();
		assertTrue(lens.isVisible());
		assertEquals(0.1, lens.getScaleX(), 1e-9);

		renderer.getCurrentCamera().setLookAt(renderer.m_planetPos);
		for (int i = 0; i < 3; i++)
			flares.update();
		assertEquals(0, lens.getScaleX(), 1e-9);

		// Switching flares off keeps them hidden even with the sun in view.
		flares.setVisible(false);
		renderer.getCurrentCamera().setLookAt(renderer.m_sunPos);
		flares.update();
		assertFalse(lens.isVisible());
	}

	@Test
	public void eachChangedKeyIsQueuedOnceAndAppliedOnTheNextFrame() {
		Renderer renderer = WallpaperHost.start(1080, 1920).m_renderer;
		// Three commits of one key plus a direct call with another leave each key once, in
		// first-seen order. Nothing is applied until a frame drains the queue with the last saved
		// value.
		WallpaperHost.preferences().edit().putBoolean(Service.PREF_SHOW_SUN, false).commit();
		WallpaperHost.preferences().edit().putBoolean(Service.PREF_SHOW_SUN, true).commit();
		WallpaperHost.preferences().edit().putBoolean(Service.PREF_SHOW_SUN, false).commit();
		renderer.onSharedPreferenceChanged(WallpaperHost.preferences(), Service.PREF_HOME_ROTATION);
		assertEquals(Arrays.asList(Service.PREF_SHOW_SUN, Service.PREF_HOME_ROTATION), renderer.m_prefsUpdatesKeys);
		assertTrue(renderer.m_sunRays.isVisible());

		WallpaperHost.run(Duration.ofMillis(100));
		assertTrue(renderer.m_prefsUpdatesKeys.isEmpty());
		assertFalse(renderer.m_sunRays.isVisible());
	}

	@Test
	public void resourcesFollowTheSavedChoices() {
		// One row per PlanetType ordinal: surface, normal map and atmosphere. Every lookup gives
		// -1 for CUSTOM.
		int[][] planets = {
				{R.drawable.mercury, R.drawable.mercury_normal, R.drawable.atmosphere_red},
				{R.drawable.venus, R.drawable.venus_normal, R.drawable.atmosphere_yellow},
				{R.drawable.earth, R.drawable.earth_normal, R.drawable.atmosphere},
				{R.drawable.mars, R.drawable.mars_normal, R.drawable.atmosphere_red},
				{R.drawable.jupiter, R.drawable.jupiter_normal, R.drawable.atmosphere_red},
				{R.drawable.saturn, R.drawable.saturn_normal, R.drawable.atmosphere_red},
				{R.drawable.uranus, R.drawable.uranus_normal, R.drawable.atmosphere},
				{R.drawable.neptune, R.drawable.neptune_normal, R.drawable.atmosphere},
				{R.drawable.pluto, R.drawable.pluto_normal, R.drawable.atmosphere},
				{-1, -1, -1}};
		for (PlanetType planet : PlanetType.values()) {
			WallpaperHost.preferences().edit().putInt(Service.PREF_PLANET, planet.getValue()).commit();
			int[] expected = planets[planet.ordinal()];
			assertEquals(planet.toString(), expected[0], ResHelper.getPrefPlanetResId(WallpaperHost.preferences()));
			assertEquals(planet.toString(), expected[1], ResHelper.getPrefPlanetNormalResId(WallpaperHost.preferences()));
			assertEquals(planet.toString(), expected[2], ResHelper.getPrefAtmosphereResId(WallpaperHost.preferences()));
		}

		// With nothing saved, the lookups fall back to Venus, a blue top nebula and a red bottom
		// one.
		WallpaperHost.preferences().edit().clear().commit();
		assertEquals(R.drawable.venus, ResHelper.getPrefPlanetResId(WallpaperHost.preferences()));
		assertEquals(R.drawable.space_blue, ResHelper.getPrefNebulaTopResId(WallpaperHost.preferences()));
		assertEquals(R.drawable.space_red, ResHelper.getPrefNebulaDownResId(WallpaperHost.preferences()));
		WallpaperHost.preferences().edit().putInt(Service.PREF_NEBULA_TOP, BackgroundType.PURPLE.getValue())
				.putInt(Service.PREF_NEBULA_DOWN, BackgroundType.ORANGE.getValue()).commit();
		assertEquals(R.drawable.space_purple, ResHelper.getPrefNebulaTopResId(WallpaperHost.preferences()));
		assertEquals(R.drawable.space_orange, ResHelper.getPrefNebulaDownResId(WallpaperHost.preferences()));

		int[] satellites = {R.drawable.moon, R.drawable.moon, R.drawable.europa, R.drawable.io, R.drawable.callisto, R.drawable.ganymede};
		for (SatelliteType satellite : SatelliteType.values())
			assertEquals(satellite.toString(), satellites[satellite.ordinal()], ResHelper.getSatelliteResId(satellite));
		int[] rings = {R.drawable.rings_saturn, R.drawable.rings_saturn, R.drawable.rings_uranus};
		for (RingsType ring : RingsType.values())
			assertEquals(ring.toString(), rings[ring.ordinal()], ResHelper.getRingsResId(ring));
	}
}
