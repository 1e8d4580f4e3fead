/*
 * Stand-in for the rajawali 3D engine: position, scale and orientation of a scene object.
 */
package rajawali;

import rajawali.math.Quaternion;
import rajawali.math.vector.Vector3;

public abstract class ATransformable3D {
	protected final Vector3 mPosition = new Vector3();
	protected final Vector3 mScale = new Vector3(1, 1, 1);
	protected final Quaternion mOrientation = new Quaternion();
	protected Vector3 mLookAt;

	public void setPosition(Vector3 position) {
		mPosition.setAll(position);
	}

	public Vector3 getPosition() {
		return mPosition;
	}

	public void setScale(double scale) {
		mScale.setAll(scale, scale, scale);
	}

	public double getScaleX() {
		return mScale.x;
	}

	public Quaternion getOrientation() {
		return mOrientation.clone();
	}

	public void setOrientation(Quaternion orientation) {
		mOrientation.setAll(orientation.w, orientation.x, orientation.y, orientation.z);
	}

	/** Adds a turn of the given degrees about the axis to the current orientation. */
	public void rotateAround(Vector3 axis, double degrees) {
		mOrientation.multiply(new Quaternion().fromAngleAxis(axis, degrees));
	}

	/** Keeps the point and turns the object's forward axis (+z) towards it. */
	public void setLookAt(Vector3 lookAt) {
		mLookAt = lookAt.clone();
		setOrientation(new Vector3(0, 0, 1).getRotationTo(Vector3.subtractAndCreate(mLookAt, mPosition)));
	}

	public Vector3 getLookAt() {
		return mLookAt;
	}
}
