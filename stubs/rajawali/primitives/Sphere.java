/*
 * Stand-in for the rajawali 3D engine: a sphere keeping its radius and segments.
 */
package rajawali.primitives;

import rajawali.Object3D;

public class Sphere extends Object3D {
	protected final float mRadius;
	protected final int mSegmentsW, mSegmentsH;

	public Sphere(float radius, int segmentsW, int segmentsH) {
		mRadius = radius;
		mSegmentsW = segmentsW;
		mSegmentsH = segmentsH;
	}
}
