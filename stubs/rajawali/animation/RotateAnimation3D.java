/*
 * Stand-in for the rajawali 3D engine: turns the target by the given degrees about an axis, from
 * the orientation it has when each run begins.
 */
package rajawali.animation;

import rajawali.math.Quaternion;
import rajawali.math.vector.Vector3;

public class RotateAnimation3D extends Animation3D {
	private final Vector3 mAxis;
	private final double mDegrees;
	private Quaternion mStartOrientation;

	public RotateAnimation3D(Vector3 axis, double degrees) {
		mAxis = axis.clone();
		mDegrees = degrees;
	}

	@Override
	protected void onStart() {
		mStartOrientation = mTransformable3D.getOrientation();
	}

	@Override
	protected void applyTransformation(double interpolatedTime) {
		mTransformable3D.setOrientation(mStartOrientation.clone()
				.multiply(new Quaternion().fromAngleAxis(mAxis, mDegrees * interpolatedTime)));
	}
}
