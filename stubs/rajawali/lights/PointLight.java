/*
 * Stand-in for the rajawali 3D engine: a light at a point, with range and attenuation.
 */
package rajawali.lights;

public class PointLight extends ALight {
	public void setAttenuation(float range, float constant, float linear, float quadratic) {
	}
}
