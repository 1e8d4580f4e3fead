/*
 * Keeps each object spinning continuously and can nudge all of them by a short extra turn.
 * playRotationAnimation starts a 360 degree turn over 50000 ms repeating forever;
 * playOffsetAnimation swaps every such turn for a one-shot 60 or -60 degree turn over 1000 ms, and
 * onAnimationEnd swaps each back to an endless spin. m_tempAnimations holds the one-shot turns
 * still running and blocks new nudges until it empties.
 */
package com.telrivel.wallpaper.unreal;

import java.util.ArrayList;

import rajawali.ATransformable3D;
import rajawali.animation.Animation3D;
import rajawali.animation.IAnimation3DListener;
import rajawali.animation.RotateAnimation3D;
import rajawali.math.vector.Vector3;
import rajawali.renderer.RajawaliRenderer;

public class AnimationManager implements IAnimation3DListener {
	RajawaliRenderer m_renderer = null;
	private ArrayList<RotateAnimation3D> m_animations = new ArrayList<RotateAnimation3D>();
	private ArrayList<RotateAnimation3D> m_tempAnimations = new ArrayList<RotateAnimation3D>();
	
	public AnimationManager(RajawaliRenderer renderer) {
		m_renderer = renderer;
	}
	
	public void playRotationAnimation(ATransformable3D transformable) {
		RotateAnimation3D infiniteRotateAnim = createRotationAnimation(transformable, 360, 50000, Animation3D.RepeatMode.INFINITE);
		m_animations.add(infiniteRotateAnim);
		infiniteRotateAnim.play();
	}
	
	public RotateAnimation3D createRotationAnimation(ATransformable3D transformable, double angle, long duration, Animation3D.RepeatMode mode) {
		// (0, -3, 0) normalizes to (0, -1, 0), so every rotation turns about the downward Y axis;
		// each animation is registered with the renderer here.
		Vector3 axis = new Vector3(0, -3, 0);
		axis.normalize();
		RotateAnimation3D anim = new RotateAnimation3D(axis, angle);
		anim.setDuration(duration);
		anim.setRepeatMode(mode);
		anim.setTransformable3D(transformable);
		m_renderer.registerAnimation(anim);
		
		return anim;
	}
	
	public void playOffsetAnimation(boolean forward) {
		if (m_tempAnimations.size() > 0)
			return;
		
		for (RotateAnimation3D infAnim : m_animations) {
			ATransformable3D transformable = infAnim.getTransformable3D();
			infAnim.pause();
			m_renderer.unregisterAnimation(infAnim);
			double angle = forward ? 60 : -60;
			final RotateAnimation3D offsetAnim = createRotationAnimation(transformable, angle, 1000, Animation3D.RepeatMode.NONE);
			offsetAnim.registerListener(this);
			m_tempAnimations.add(offsetAnim);
			offsetAnim.play();
		}
		
		// Cleared after the loop rather than inside it, since removing during the for-each would
		// break iteration; the spins come back one by one in onAnimationEnd.
		m_animations.clear();
	}
	
	@Override
	public void onAnimationEnd(Animation3D animation) {
		RotateAnimation3D offsetAnim = (RotateAnimation3D)animation;
		ATransformable3D transformable = offsetAnim.getTransformable3D();
		offsetAnim.pause();
		m_renderer.unregisterAnimation(offsetAnim);
		offsetAnim.unregisterListener(this);
		RotateAnimation3D infiniteRotateAnim = createRotationAnimation(transformable, 360, 50000, Animation3D.RepeatMode.INFINITE);
		m_animations.add(infiniteRotateAnim);
		infiniteRotateAnim.play();
		// Removed last, so the nudge guard only lifts after the endless spin is restored.
		m_tempAnimations.remove(offsetAnim);
	}
	
	@Override
	public void onAnimationRepeat(Animation3D animation) {
	}

	@Override
	public void onAnimationStart(Animation3D animation) {
	}

	@Override
	public void onAnimationUpdate(Animation3D animation, double interpolatedTime) {
	}
}
