/*
 * Stand-in for the rajawali 3D engine: a scene object with its mesh data and material. Nothing is
 * drawn; the data and flags are kept.
 */
package rajawali;

import rajawali.materials.Material;

public class Object3D extends ATransformable3D {
	protected float[] mVertices;
	protected float[] mNormals;
	protected float[] mTextureCoords;
	protected int[] mIndices;
	private Material mMaterial;
	private boolean mVisible = true;
	private boolean mTransparent;
	private boolean mDepthTestEnabled = true;

	public void setData(float[] vertices, float[] normals, float[] textureCoords, float[] colors, int[] indices) {
		mVertices = vertices;
		mNormals = normals;
		mTextureCoords = textureCoords;
		mIndices = indices;
	}

	public int getNumVertices() {
		return mVertices == null ? 0 : mVertices.length / 3;
	}

	public void setMaterial(Material material) {
		mMaterial = material;
	}

	public Material getMaterial() {
		return mMaterial;
	}

	public void setVisible(boolean visible) {
		mVisible = visible;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setTransparent(boolean transparent) {
		mTransparent = transparent;
	}

	public void setDepthTestEnabled(boolean enabled) {
		mDepthTestEnabled = enabled;
	}
}
