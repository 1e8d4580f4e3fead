/*
 * Stand-in for the rajawali 3D engine: a light's power and colour.
 */
package rajawali.lights;

import rajawali.ATransformable3D;

public abstract class ALight extends ATransformable3D {
	protected float mPower = 1;
	protected final float[] mColor = {1, 1, 1};

	public void setPower(float power) {
		mPower = power;
	}

	public void setColor(float r, float g, float b) {
		mColor[0] = r;
		mColor[1] = g;
		mColor[2] = b;
	}
}
