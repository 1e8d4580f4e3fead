/*
 * Stand-in for the rajawali 3D engine: the live wallpaper service whose engine drives a renderer.
 * While visible, frames run on the main looper at the renderer's frame rate.
 */
package rajawali.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import rajawali.renderer.RajawaliRenderer;

public abstract class Wallpaper extends WallpaperService {
	protected class WallpaperEngine extends Engine {
		protected Context mContext;
		protected RajawaliRenderer mRenderer;
		private final Handler mHandler = new Handler(Looper.getMainLooper());
		private final Runnable mFrame = new Runnable() {
			@Override
			public void run() {
				mHandler.postDelayed(this, (long) (1000 / mRenderer.getFrameRate()));
				// Rajawali draws on a GL thread with a real GL object, not null on the main
				// looper.
				mRenderer.onDrawFrame(null);
			}
		};

		/**
		 * useMultisampling is ignored here; Rajawali uses it to pick a multisampled EGL
		 * configuration.
		 */
		public WallpaperEngine(SharedPreferences preferences, Context context, RajawaliRenderer renderer,
				boolean useMultisampling) {
			mContext = context;
			mRenderer = renderer;
			mRenderer.preferences = preferences;
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			mRenderer.onSurfaceCreated(null, null);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			mRenderer.onSurfaceChanged(null, width, height);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			mRenderer.onVisibilityChanged(visible);
			mHandler.removeCallbacks(mFrame);
			if (visible)
				mHandler.post(mFrame);
		}

		@Override
		public void onDestroy() {
			mHandler.removeCallbacks(mFrame);
			super.onDestroy();
		}
	}
}
