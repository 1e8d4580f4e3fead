/*
 * Stand-in for the rajawali 3D engine: a camera with a look-at view matrix and a 45 degree
 * perspective projection sized from the viewport.
 */
package rajawali;

import rajawali.math.Matrix4;
import rajawali.math.vector.Vector3;

public class Camera extends ATransformable3D {
	private double mFieldOfView = 45;
	private double mNearPlane = 1.0;
	private double mFarPlane = 120.0;
	private double mAspect = 1.0;

	public void setFarPlane(double farPlane) {
		mFarPlane = farPlane;
	}

	/** Keeps the point only; the camera looks along it through its view matrix. */
	@Override
	public void setLookAt(Vector3 lookAt) {
		mLookAt = lookAt.clone();
	}

	public void setProjectionMatrix(int width, int height) {
		if (width > 0 && height > 0)
			mAspect = (double) width / height;
	}

	public Matrix4 getViewMatrix() {
		Vector3 eye = getPosition();
		Vector3 f = Vector3.subtractAndCreate(mLookAt != null ? mLookAt : new Vector3(), eye);
		f.normalize();
		Vector3 s = f.cross(new Vector3(0, 1, 0));
		s.normalize();
		Vector3 u = s.cross(f);
		return new Matrix4(new double[] {
				s.x, u.x, -f.x, 0,
				s.y, u.y, -f.y, 0,
				s.z, u.z, -f.z, 0,
				-s.dot(eye), -u.dot(eye), f.dot(eye), 1});
	}

	public Matrix4 getProjectionMatrix() {
		double f = 1 / Math.tan(Math.toRadians(mFieldOfView) / 2);
		double n = mNearPlane, far = mFarPlane;
		return new Matrix4(new double[] {
				f / mAspect, 0, 0, 0,
				0, f, 0, 0,
				0, 0, (far + n) / (n - far), -1,
				0, 0, 2 * far * n / (n - far), 0});
	}
}
