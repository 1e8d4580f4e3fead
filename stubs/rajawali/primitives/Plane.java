/*
 * Stand-in for the rajawali 3D engine: a plane. Nothing is drawn, so its size, segments and facing
 * axis are not kept.
 */
package rajawali.primitives;

import rajawali.Object3D;
import rajawali.math.vector.Vector3;

public class Plane extends Object3D {
	public Plane(float width, float height, int segmentsW, int segmentsH, Vector3.Axis upAxis) {
	}
}
