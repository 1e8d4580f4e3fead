/*
 * Stand-in for the rajawali 3D engine (no registry serves the old rajawali.* package): a 3D vector
 * with the members this project calls.
 */
package rajawali.math.vector;

import rajawali.math.Quaternion;

public class Vector3 {
	public enum Axis { X, Y, Z }

	public double x, y, z;

	public Vector3() {
	}

	public Vector3(double x, double y, double z) {
		setAll(x, y, z);
	}

	public Vector3(Vector3 other) {
		setAll(other);
	}

	public Vector3 setAll(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	public Vector3 setAll(Vector3 other) {
		return setAll(other.x, other.y, other.z);
	}

	public Vector3 add(Vector3 v) {
		return setAll(x + v.x, y + v.y, z + v.z);
	}

	public Vector3 subtract(Vector3 v) {
		return setAll(x - v.x, y - v.y, z - v.z);
	}

	public Vector3 multiply(double factor) {
		return setAll(x * factor, y * factor, z * factor);
	}

	/** Scales this vector to unit length (a zero vector stays zero) and returns the old length. */
	public double normalize() {
		double length = length();
		if (length != 0)
			multiply(1 / length);
		return length;
	}

	public double length() {
		return Math.sqrt(dot(this));
	}

	public double dot(Vector3 v) {
		return x * v.x + y * v.y + z * v.z;
	}

	public Vector3 cross(Vector3 v) {
		return new Vector3(y * v.z - z * v.y, z * v.x - x * v.z, x * v.y - y * v.x);
	}

	public double distanceTo(Vector3 v) {
		return subtractAndCreate(this, v).length();
	}

	public Vector3 lerpAndSet(Vector3 from, Vector3 to, double amount) {
		return setAll(from.x + (to.x - from.x) * amount, from.y + (to.y - from.y) * amount,
				from.z + (to.z - from.z) * amount);
	}

	public static Vector3 lerpAndCreate(Vector3 from, Vector3 to, double amount) {
		return new Vector3().lerpAndSet(from, to, amount);
	}

	public static Vector3 subtractAndCreate(Vector3 a, Vector3 b) {
		return new Vector3(a).subtract(b);
	}

	/** The shortest rotation that turns this direction into the given one. */
	public Quaternion getRotationTo(Vector3 direction) {
		Vector3 from = clone();
		Vector3 to = direction.clone();
		from.normalize();
		to.normalize();
		double d = from.dot(to);
		if (d >= 1.0)
			return new Quaternion();
		if (d <= -1.0 + 1e-9) {
			Vector3 axis = from.cross(new Vector3(1, 0, 0));
			if (axis.length() < 1e-6)
				axis = from.cross(new Vector3(0, 1, 0));
			return new Quaternion().fromAngleAxis(axis, 180);
		}
		double s = Math.sqrt((1 + d) * 2);
		Vector3 c = from.cross(to);
		return new Quaternion(s * 0.5, c.x / s, c.y / s, c.z / s);
	}

	@Override
	public Vector3 clone() {
		return new Vector3(this);
	}

	@Override
	public String toString() {
		return String.format(java.util.Locale.ROOT, "(%.3f, %.3f, %.3f)", x, y, z);
	}
}
