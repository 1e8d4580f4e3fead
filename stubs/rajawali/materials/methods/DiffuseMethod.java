/*
 * Stand-in for the rajawali 3D engine: the diffuse lighting model a material asks for.
 */
package rajawali.materials.methods;

public abstract class DiffuseMethod {
	public static class Lambert {
	}
}
