/*
 * Stand-in for the rajawali 3D engine: moves the target in a straight line from one point to
 * another.
 */
package rajawali.animation;

import rajawali.math.vector.Vector3;

public class TranslateAnimation3D extends Animation3D {
	private final Vector3 mFrom;
	private final Vector3 mTo;

	public TranslateAnimation3D(Vector3 from, Vector3 to) {
		mFrom = from.clone();
		mTo = to.clone();
	}

	@Override
	protected void applyTransformation(double interpolatedTime) {
		mTransformable3D.setPosition(Vector3.lerpAndCreate(mFrom, mTo, interpolatedTime));
	}
}
