/*
 * Stand-in for the rajawali 3D engine: a light. Nothing is lit, so its power and colour are not
 * kept.
 */
package rajawali.lights;

import rajawali.ATransformable3D;

public abstract class ALight extends ATransformable3D {
	public void setPower(float power) {
	}

	public void setColor(float r, float g, float b) {
	}
}
