/*
 * Stand-in for the rajawali 3D engine: reloads a texture whose resource was changed.
 */
package rajawali.materials.textures;

public class TextureManager {
	public void taskReplace(ATexture texture) {
		try {
			((ASingleTexture) texture).load();
		} catch (ATexture.TextureException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
