package com.telrivel.wallpaper.unreal;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSensor;

import rajawali.Object3D;

/** Plays the system's part for the wallpaper: binds Service and drives its engine. */
final class WallpaperHost {
	/** The system answers isPreview() for engines it attached; this one is never in preview unless set. */
	@Implements(WallpaperService.Engine.class)
	public static class ShadowEngine {
		static boolean preview;

		@Implementation
		protected boolean isPreview() {
			return preview;
		}
	}

	static SharedPreferences preferences() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(Service.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
	}

	static SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/** Adds a gyroscope, binds the service and shows its engine on a surface of the given size. */
	static Service.SpaceEngine start(int width, int height) {
		if (sensors().getDefaultSensor(Sensor.TYPE_GYROSCOPE) == null)
			shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
		Service service = Robolectric.buildService(Service.class).create().get();
		Service.SpaceEngine engine = (Service.SpaceEngine) service.onCreateEngine();
		SurfaceHolder holder = engine.getSurfaceHolder();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBX_8888, width, height);
		engine.onVisibilityChanged(true);
		return engine;
	}

	/** The scene's lens flares. */
	static Object3D[] lenses(Renderer renderer) {
		return renderer.getCurrentScene().getChildrenCopy().stream()
				.filter(child -> child instanceof LensFlares.Lens).toArray(Object3D[]::new);
	}

	/** Lets the main looper run the engine's frames for this long. */
	static void run(Duration duration) {
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}
}
