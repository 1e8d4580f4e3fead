/*
 * Stand-in for the rajawali 3D engine: a colour texture from a drawable.
 */
package rajawali.materials.textures;

public class Texture extends ASingleTexture {
	public Texture(String textureName, int resourceId) throws TextureException {
		this(textureName, resourceId, false);
	}

	public Texture(String textureName, int resourceId, boolean transparent) throws TextureException {
		super(textureName, resourceId, transparent);
	}
}
