/*
 * Stand-in for the rajawali 3D engine: a rotation quaternion (w, x, y, z).
 */
package rajawali.math;

import rajawali.math.vector.Vector3;

public class Quaternion {
	public double w = 1, x, y, z;

	public Quaternion() {
	}

	public Quaternion(double w, double x, double y, double z) {
		setAll(w, x, y, z);
	}

	public Quaternion setAll(double w, double x, double y, double z) {
		this.w = w;
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	/** A turn of the given degrees about the axis. */
	public Quaternion fromAngleAxis(Vector3 axis, double degrees) {
		Vector3 a = axis.clone();
		a.normalize();
		double half = Math.toRadians(degrees) / 2;
		double s = Math.sin(half);
		return setAll(Math.cos(half), a.x * s, a.y * s, a.z * s);
	}

	/** Sets this to this * q, q being applied first. */
	public Quaternion multiply(Quaternion q) {
		return setAll(w * q.w - x * q.x - y * q.y - z * q.z,
				w * q.x + x * q.w + y * q.z - z * q.y,
				w * q.y - x * q.z + y * q.w + z * q.x,
				w * q.z + x * q.y - y * q.x + z * q.w);
	}

	@Override
	public Quaternion clone() {
		return new Quaternion(w, x, y, z);
	}

	@Override
	public String toString() {
		return String.format(java.util.Locale.ROOT, "(%.3f, %.3f, %.3f, %.3f)", w, x, y, z);
	}
}
