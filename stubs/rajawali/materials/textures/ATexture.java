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
	protected boolean mShouldRecycle;

	protected ATexture(String textureName) {
		mTextureName = textureName;
	}

	public String getTextureName() {
		return mTextureName;
	}

	public void shouldRecycle(boolean value) {
		mShouldRecycle = value;
	}
}
