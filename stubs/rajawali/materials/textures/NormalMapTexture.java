/*
 * Stand-in for the rajawali 3D engine: a normal map from a drawable.
 */
package rajawali.materials.textures;

public class NormalMapTexture extends ASingleTexture {
	public NormalMapTexture(String textureName, int resourceId) throws TextureException {
		super(textureName, resourceId, false);
	}
}
