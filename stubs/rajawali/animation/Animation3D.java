/*
 * Stand-in for the rajawali 3D engine: a timed animation of a scene object. The renderer advances
 * it each frame; after its delay it runs for its duration (once, or again and again), telling its
 * listeners of start, update, repeat and end.
 */
package rajawali.animation;

import java.util.ArrayList;

import rajawali.ATransformable3D;

public abstract class Animation3D {
	public enum RepeatMode { NONE, INFINITE }

	protected ATransformable3D mTransformable3D;
	private final ArrayList<IAnimation3DListener> mListeners = new ArrayList<IAnimation3DListener>();
	private long mDuration;
	private long mDelay;
	private RepeatMode mRepeatMode = RepeatMode.NONE;
	private boolean mPlaying;
	private boolean mStarted;
	private double mElapsed;

	public void setDuration(long milliseconds) {
		mDuration = milliseconds;
	}

	public void setDelay(long milliseconds) {
		mDelay = milliseconds;
	}

	public void setRepeatMode(RepeatMode mode) {
		mRepeatMode = mode;
	}

	public void setTransformable3D(ATransformable3D transformable) {
		mTransformable3D = transformable;
	}

	public ATransformable3D getTransformable3D() {
		return mTransformable3D;
	}

	public void registerListener(IAnimation3DListener listener) {
		mListeners.add(listener);
	}

	public void unregisterListener(IAnimation3DListener listener) {
		mListeners.remove(listener);
	}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	/** Advances the animation by the frame's time in seconds. */
	public void update(double deltaTime) {
		if (!mPlaying)
			return;
		mElapsed += deltaTime * 1000;
		if (mElapsed < mDelay)
			return;
		if (!mStarted) {
			mStarted = true;
			onStart();
			for (IAnimation3DListener listener : listeners())
				listener.onAnimationStart(this);
		}
		double time = mDuration > 0 ? (mElapsed - mDelay) / mDuration : 1;
		if (time < 1) {
			applyTransformation(time);
			for (IAnimation3DListener listener : listeners())
				listener.onAnimationUpdate(this, time);
		} else if (mRepeatMode == RepeatMode.INFINITE) {
			applyTransformation(1);
			mElapsed = mDelay + (mElapsed - mDelay) % mDuration;
			onStart();
			for (IAnimation3DListener listener : listeners())
				listener.onAnimationRepeat(this);
		} else {
			applyTransformation(1);
			mPlaying = false;
			for (IAnimation3DListener listener : listeners())
				listener.onAnimationUpdate(this, 1);
			for (IAnimation3DListener listener : listeners())
				listener.onAnimationEnd(this);
		}
	}

	private ArrayList<IAnimation3DListener> listeners() {
		return new ArrayList<IAnimation3DListener>(mListeners);
	}

	/** Called when a run (the first or a repeat) begins. */
	protected void onStart() {
	}

	/** Sets the target to where it stands at this share (0 to 1) of the run. */
	protected abstract void applyTransformation(double interpolatedTime);
}
