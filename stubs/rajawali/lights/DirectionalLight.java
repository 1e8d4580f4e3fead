/*
 * Stand-in for the rajawali 3D engine: a light shining along a direction.
 */
package rajawali.lights;

import rajawali.math.vector.Vector3;

public class DirectionalLight extends ALight {
	protected final Vector3 mDirection;

	public DirectionalLight(double x, double y, double z) {
		mDirection = new Vector3(x, y, z);
		mDirection.normalize();
	}
}
