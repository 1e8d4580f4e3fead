/*
 * Stand-in for the rajawali 3D engine: a material keeping its settings and its textures in order.
 */
package rajawali.materials;

import java.util.ArrayList;

import rajawali.materials.methods.DiffuseMethod;
import rajawali.materials.methods.SpecularMethod;
import rajawali.materials.textures.ATexture;

public class Material {
	private final ArrayList<ATexture> mTextures = new ArrayList<ATexture>();
	private boolean mLightingEnabled;
	private DiffuseMethod.Lambert mDiffuseMethod;
	private SpecularMethod.Phong mSpecularMethod;
	private float[] mAmbientColor = {0.2f, 0.2f, 0.2f};
	private float mColorInfluence = 1;
	private int mColor = 0xff000000;

	public void enableLighting(boolean value) {
		mLightingEnabled = value;
	}

	public void addTexture(ATexture texture) throws ATexture.TextureException {
		mTextures.add(texture);
	}

	public ArrayList<ATexture> getTextureList() {
		return mTextures;
	}

	public void setDiffuseMethod(DiffuseMethod.Lambert method) {
		mDiffuseMethod = method;
	}

	public void setSpecularMethod(SpecularMethod.Phong method) {
		mSpecularMethod = method;
	}

	public void setAmbientColor(float[] color) {
		mAmbientColor = color.clone();
	}

	public void setColorInfluence(float influence) {
		mColorInfluence = influence;
	}

	public void setColor(int color) {
		mColor = color;
	}
}
