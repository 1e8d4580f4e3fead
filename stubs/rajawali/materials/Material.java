/*
 * Stand-in for the rajawali 3D engine: a material keeping its textures in order. Nothing is drawn,
 * so its lighting and colour settings are not kept.
 */
package rajawali.materials;

import java.util.ArrayList;

import rajawali.materials.methods.DiffuseMethod;
import rajawali.materials.methods.SpecularMethod;
import rajawali.materials.textures.ATexture;

public class Material {
	private final ArrayList<ATexture> mTextures = new ArrayList<ATexture>();

	public void enableLighting(boolean value) {
	}

	public void addTexture(ATexture texture) throws ATexture.TextureException {
		mTextures.add(texture);
	}

	public ArrayList<ATexture> getTextureList() {
		return mTextures;
	}

	public void setDiffuseMethod(DiffuseMethod.Lambert method) {
	}

	public void setSpecularMethod(SpecularMethod.Phong method) {
	}

	public void setAmbientColor(float[] color) {
	}

	public void setColorInfluence(float influence) {
	}

	public void setColor(int color) {
	}
}
