/*
 * Stand-in for the rajawali 3D engine: a light at a point, with range and attenuation.
 */
package rajawali.lights;

public class PointLight extends ALight {
	protected final float[] mAttenuation = new float[4];

	public void setAttenuation(float range, float constant, float linear, float quadratic) {
		mAttenuation[0] = range;
		mAttenuation[1] = constant;
		mAttenuation[2] = linear;
		mAttenuation[3] = quadratic;
	}
}
