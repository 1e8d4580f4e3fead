/*
 * Stand-in for the rajawali 3D engine: a light shining along a direction.
 */
package rajawali.lights;

public class DirectionalLight extends ALight {
	public DirectionalLight(double x, double y, double z) {
	}
}
