/*
 * Stand-in for the rajawali 3D engine: the specular lighting model a material asks for.
 */
package rajawali.materials.methods;

public abstract class SpecularMethod {
	public static class Phong {
		public Phong(int color, float shininess) {
		}
	}
}
