/*
 * Stand-in for the rajawali 3D engine: a named texture.
 */
package rajawali.materials.textures;

public abstract class ATexture {
	public static class TextureException extends Exception {
		public TextureException(String message) {
			super(message);
		}
	}

	protected final String mTextureName;

	protected ATexture(String textureName) {
		mTextureName = textureName;
	}

	public String getTextureName() {
		return mTextureName;
	}

	/** Nothing is uploaded to a GPU, so there is nothing to recycle. */
	public void shouldRecycle(boolean value) {
	}
}
