/*
 * Stand-in for the rajawali 3D engine: a camera-facing quad.
 */
package rajawali.primitives;

import rajawali.math.vector.Vector3;

public class PointSprite extends Plane {
	public PointSprite(float width, float height) {
		super(width, height, 1, 1, Vector3.Axis.Z);
	}
}
