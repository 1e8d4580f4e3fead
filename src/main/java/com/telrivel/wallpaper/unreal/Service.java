/*
 * Live wallpaper service whose engine feeds a Renderer with screen orientation, sensor tilt and
 * home-screen offset. Each onCreateEngine call creates one SpaceEngine with the private
 * preferences file, a fresh Renderer and multisampling off. The engine hands the renderer the
 * inherited gesture manager. It then keeps the orientation current, both on construction and on
 * every surface change.
 */
package com.telrivel.wallpaper.unreal;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.SurfaceHolder;

import com.telrivel.wallpaper.GLWallpaperService;

import rajawali.math.vector.Vector3;

public class Service extends GLWallpaperService {
    /**
     * These are keys stored in the private preferences file; ResHelper reads the nebula and planet
     * keys as int enum positions.
     */
    public static final String SHARED_PREFS_NAME = "com.telrivel.wallpaper.unreal.prefs";
    public static final String PREF_THEME = "theme";
    public static final String PREF_VIEW_DISTANCE = "view_distance";
    public static final String PREF_HOME_SCROLL = "home_scroll";
    public static final String PREF_HOME_ROTATION = "home_rotation";
    public static final String PREF_FLOATING_CAMERA = "floating_camera";
    public static final String PREF_GYROSCOPE = "gyroscope";
    public static final String PREF_NEBULA_TOP = "nebula_top";
    public static final String PREF_NEBULA_DOWN = "nebula_down";
    public static final String PREF_PLANET = "planet";
    public static final String PREF_SATELLITE = "satellite";
    public static final String PREF_RINGS = "rings";
    public static final String PREF_SHOW_SUN = "show_sun";
    public static final String PREF_SHOW_ASTEROIDS = "show_asteroids";
    public static final String PREF_SHOW_LENSES = "show_lenses";
    public static final String PREF_SHOOTING_STARS = "shooting_stars";

    @Override
    public GLWallpaperService.GLEngine onCreateEngine() {
        return new SpaceEngine(
                  getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE)
                , getBaseContext()
                , new com.telrivel.wallpaper.unreal.Renderer(this)
                , false);
    }

    protected class SpaceEngine extends GLEngine {
        com.telrivel.wallpaper.unreal.Renderer m_renderer;

        public SpaceEngine(SharedPreferences preferences, Context context,
                           com.telrivel.wallpaper.unreal.Renderer renderer, boolean useMultisampling) {
            super(preferences, context, renderer, useMultisampling);

            // Uses m_gestureManager right after super returns, so the superclass constructor must
            // have set it before this line.
            renderer.setGestureManager(m_gestureManager);
            m_renderer = renderer;
            m_renderer.updateOrientation(m_gestureManager.getOrientation());
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            m_renderer.updateOrientation(m_gestureManager.getOrientation());
        }

        @Override
        public void onSensorChanged(double x, double y) {
            // Scales raw sensor values down by 50 and drops z; for example, x = 10 and y = -5 pass
            // (0.2, -0.1, 0) to updateCamera.
            m_renderer.updateCamera(new Vector3(x / 50, y / 50, 0));
        }

        @Override
        public void onOffsetsChanged(float xOffset) {
            // Forwards the horizontal offset unchanged to the renderer.
            m_renderer.updateOffset(xOffset);
        }
    }
}
