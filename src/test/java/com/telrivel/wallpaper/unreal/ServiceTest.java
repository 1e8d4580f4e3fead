/*
 * Starts the engine on saved Saturn choices with no satellite and view distance 100, then checks
 * the built scene. It runs three seconds of frames to check motion and camera placement, and seven
 * more for the shooting star. texture assumes the indexed slot holds a single-resource texture.
 */
package com.telrivel.wallpaper.unreal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rajawali.Object3D;
import rajawali.materials.textures.ASingleTexture;
import rajawali.math.vector.Vector3;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
	static int texture(Object3D object, int index) {
		return ((ASingleTexture) object.getMaterial().getTextureList().get(index)).getResourceId();
	}

	@Test
	public void engineBuildsTheSavedSceneAndRunsItsFrames() {
		WallpaperHost.preferences().edit().putInt(Service.PREF_PLANET, PlanetType.SATURN.getValue())
				.putInt(Service.PREF_RINGS, RingsType.SATURN_RINGS.getValue())
				.putInt(Service.PREF_SATELLITE, SatelliteType.NONE.getValue())
				.putInt(Service.PREF_VIEW_DISTANCE, 100).commit();
		Renderer renderer = WallpaperHost.start(1080, 1920).m_renderer;

		assertEquals(3, renderer.getCurrentScene().getLights().size());
		assertEquals(R.drawable.saturn, texture(renderer.m_planet, 0));
		assertEquals(R.drawable.saturn_normal, texture(renderer.m_planet, 1));
		assertEquals(R.drawable.atmosphere_red, texture(renderer.m_atmosphere, 0));
		assertEquals(R.drawable.rings_saturn, texture(renderer.m_rings, 0));
		assertTrue(renderer.m_rings.isVisible());
		assertFalse(renderer.m_moon.isVisible());
		assertEquals(15, renderer.m_asteroids.size());
		assertEquals(24, renderer.m_asteroids.get(14).getNumVertices());
		assertEquals(11, WallpaperHost.lenses(renderer).length);

		String orientation = renderer.m_planet.getOrientation().toString();
		Vector3 asteroid = renderer.m_asteroids.get(0).getPosition().clone();
		Object shootingStar = renderer.m_shootingStars.m_animation;
		WallpaperHost.run(Duration.ofSeconds(3));

		// At least 30 frames must run per simulated second.
		assertTrue(renderer.getFrameCount() >= 3 * 30);
		assertNotEquals(orientation, renderer.m_planet.getOrientation().toString());
		assertTrue(asteroid.distanceTo(renderer.m_asteroids.get(0).getPosition()) > 1);
		Vector3 camera = renderer.getCurrentCamera().getPosition().clone();
		// Distance 100 starts the camera at (0, 5, 5), length sqrt(50). Floating drift moves x but
		// keeps the camera on that sphere.
		assertEquals(Math.sqrt(50), camera.length(), 1e-9);
		assertTrue("floating drift", Math.abs(camera.x) > 0.01);
		Vector3 atmosphere = Vector3.subtractAndCreate(renderer.m_atmosphere.getPosition(), renderer.m_planetPos);
		Vector3 toCamera = Vector3.subtractAndCreate(camera, renderer.m_planetPos);
		// A dot product equal to the product of the lengths means the atmosphere's offset from the
		// planet points straight at the camera.
		assertEquals(atmosphere.length() * toCamera.length(), atmosphere.dot(toCamera), 1e-9);

		WallpaperHost.run(Duration.ofSeconds(7));
		// A new animation object must have replaced the first by ten seconds.
		assertNotEquals(shootingStar, renderer.m_shootingStars.m_animation);
	}
}
