/*
 * Stand-in for the rajawali 3D engine: a plane keeping its size, segments and facing axis.
 */
package rajawali.primitives;

import rajawali.Object3D;
import rajawali.math.vector.Vector3;

public class Plane extends Object3D {
	protected final float mWidth, mHeight;
	protected final int mSegmentsW, mSegmentsH;
	protected final Vector3.Axis mUpAxis;

	public Plane(float width, float height, int segmentsW, int segmentsH, Vector3.Axis upAxis) {
		mWidth = width;
		mHeight = height;
		mSegmentsW = segmentsW;
		mSegmentsH = segmentsH;
		mUpAxis = upAxis;
	}
}
