/*
 * The engine phase and the settings phase share one Robolectric environment, so the engine is
 * hidden and destroyed first to stop its sensor listener and frames. Each progress line reads
 * totals so far after one more simulated second. Native graphics mode is what lets the decor view
 * draw real pixels into the screenshot.
 */
package com.telrivel.wallpaper.unreal;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import rajawali.Object3D;

/**
 * The start: Robolectric is the Android host, and this plays the system's part. It binds the
 * wallpaper service (with a gyroscope in the sensor shadow), runs its engine for ten seconds of
 * frames, printing what the scene shows each second, then opens the settings screen, prints its
 * selections and saves target/settings.png. Run with: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Service.SpaceEngine engine = WallpaperHost.start(1080, 1920);

		Renderer renderer = engine.m_renderer;
		// The saved int indexes PlanetType.values(), which works because each value equals its
		// position. Venus is the same default the resource lookups use.
		System.out.println("Wallpaper running: planet " + PlanetType.values()[renderer.preferences.getInt(Service.PREF_PLANET, PlanetType.VENUS.getValue())]
				+ ", " + renderer.m_asteroids.size() + " asteroids, " + WallpaperHost.lenses(renderer).length + " lens flares, "
				+ renderer.getCurrentScene().getLights().size() + " lights, gyroscope " + (renderer.m_gestureManager.getUseGyroscope() ? "on" : "off"));
		for (int second = 1; second <= 10; second++) {
			WallpaperHost.run(Duration.ofSeconds(1));
			// Locale.ROOT keeps the number format the same on any host.
			System.out.println(String.format(Locale.ROOT,
					"t=%2ds frames=%4d camera=%s look=%s planet=%s moon %s rings %s flares showing=%d shooting star=%s",
					second, renderer.getFrameCount(), renderer.getCurrentCamera().getPosition(), renderer.getCurrentCamera().getLookAt(),
					renderer.m_planet.getOrientation(), renderer.m_moon.isVisible() ? "shown" : "hidden",
					renderer.m_rings.isVisible() ? "shown" : "hidden", visibleLenses(renderer), renderer.m_shootingStars.getPosition()));
		}
		engine.onVisibilityChanged(false);
		engine.onDestroy();

		SettingsFree settings = Robolectric.buildActivity(SettingsFree.class).setup().get();
		// Idles so the spinner selections have settled before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		int[] spinners = {R.id.spinnerTheme, R.id.spinnerPlanet, R.id.spinnerNebulaLeft, R.id.spinnerNebulaRight,
				R.id.spinnerSatellite, R.id.spinnerRings};
		StringBuilder line = new StringBuilder("Settings:");
		for (int id : spinners) {
			Spinner spinner = settings.findViewById(id);
			line.append(' ').append(settings.getResources().getResourceEntryName(id)).append('=')
					.append(settings.getString(((TypeInfo) spinner.getSelectedItem()).getNameRes()));
		}
		System.out.println(line);

		View decor = settings.getWindow().getDecorView();
		// Relies on setup having laid out the decor view, since createBitmap throws on a zero
		// size.
		Bitmap screenshot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(screenshot));
		// The relative path resolves against the working directory, which under Maven holds
		// target.
		File file = new File("target/settings.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument has no effect.
			screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Settings screenshot: " + file.getPath());
	}

	/**
	 * Counts the flares shown at this moment, out of the total printed at start.
	 */
	private static int visibleLenses(Renderer renderer) {
		int count = 0;
		for (Object3D lens : WallpaperHost.lenses(renderer))
			if (lens.isVisible())
				count++;
		return count;
	}
}
