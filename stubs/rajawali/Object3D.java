/*
 * Stand-in for the rajawali 3D engine: a scene object with its vertices and material. Nothing is
 * drawn, so the other mesh data and the drawing flags are not kept.
 */
package rajawali;

import rajawali.materials.Material;

public class Object3D extends ATransformable3D {
	protected float[] mVertices;
	private Material mMaterial;
	private boolean mVisible = true;

	public void setData(float[] vertices, float[] normals, float[] textureCoords, float[] colors, int[] indices) {
		mVertices = vertices;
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
	}

	public void setDepthTestEnabled(boolean enabled) {
	}
}
