/*
 * Stand-in for the rajawali 3D engine: a sphere. Nothing is drawn, so its radius and segments are
 * not kept.
 */
package rajawali.primitives;

import rajawali.Object3D;

public class Sphere extends Object3D {
	public Sphere(float radius, int segmentsW, int segmentsH) {
	}
}
