/*
 * Stand-in for the rajawali 3D engine: the renderer. It draws nothing; it keeps the scene, camera,
 * viewport and animations, builds the scene once the surface exists and advances it each frame.
 */
package rajawali.renderer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import rajawali.Camera;
import rajawali.Object3D;
import rajawali.animation.Animation3D;
import rajawali.materials.textures.TextureManager;
import rajawali.scene.RajawaliScene;

public class RajawaliRenderer {
	private static Context sAppContext;

	public SharedPreferences preferences;
	protected Context mContext;
	protected TextureManager mTextureManager = new TextureManager();
	private final RajawaliScene mScene = new RajawaliScene();
	private final ArrayList<Animation3D> mAnimations = new ArrayList<Animation3D>();
	private final View mSurfaceView;
	private double mFrameRate = 60;
	private int mViewportWidth, mViewportHeight;
	private boolean mSceneInitialized;
	private long mLastFrameTime = -1;
	private long mFrameCount;

	public RajawaliRenderer(Context context) {
		mContext = context;
		sAppContext = context.getApplicationContext();
		mSurfaceView = new View(context);
	}

	public static Context getAppContext() {
		return sAppContext;
	}

	public Context getContext() {
		return mContext;
	}

	public double getFrameRate() {
		return mFrameRate;
	}

	/**
	 * The rate is only stored and read back, unlike rajawali, whose renderer uses it to schedule
	 * frames; in this stub a frame runs only when the caller invokes onDrawFrame.
	 */
	public void setFrameRate(double frameRate) {
		mFrameRate = frameRate;
	}

	public long getFrameCount() {
		return mFrameCount;
	}

	public RajawaliScene getCurrentScene() {
		return mScene;
	}

	public Camera getCurrentCamera() {
		return mScene.getCamera();
	}

	public void addChild(Object3D child) {
		mScene.addChild(child);
	}

	public boolean registerAnimation(Animation3D animation) {
		return mAnimations.add(animation);
	}

	public boolean unregisterAnimation(Animation3D animation) {
		return mAnimations.remove(animation);
	}

	public int getViewportWidth() {
		return mViewportWidth;
	}

	public int getViewportHeight() {
		return mViewportHeight;
	}

	/** Stands for the GL surface: its visibility follows the wallpaper's. */
	public View getSurfaceView() {
		return mSurfaceView;
	}

	public void initScene() {
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		if (!mSceneInitialized) {
			mSceneInitialized = true;
			initScene();
		}
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		mViewportWidth = width;
		mViewportHeight = height;
		getCurrentCamera().setProjectionMatrix(width, height);
	}

	public void onVisibilityChanged(boolean visible) {
		mSurfaceView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		mLastFrameTime = -1;
	}

	/** Runs one frame, timed from the last one. */
	public void onDrawFrame(GL10 gl) {
		if (!mSceneInitialized)
			return;
		long now = SystemClock.uptimeMillis();
		double deltaTime = mLastFrameTime < 0 ? 0 : (now - mLastFrameTime) / 1000.0;
		mLastFrameTime = now;
		mFrameCount++;
		onRender(deltaTime);
	}

	/** Advances the animations; listeners may register and unregister animations meanwhile. */
	protected void onRender(double deltaTime) {
		for (Animation3D animation : new ArrayList<Animation3D>(mAnimations))
			animation.update(deltaTime);
	}
}
