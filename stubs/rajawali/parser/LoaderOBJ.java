/*
 * Stand-in for the rajawali 3D engine: reads a Wavefront OBJ resource (v, vn, vt and f lines,
 * polygons split into triangle fans) into one Object3D.
 */
package rajawali.parser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import rajawali.Object3D;
import rajawali.renderer.RajawaliRenderer;

public class LoaderOBJ {
	private final RajawaliRenderer mRenderer;
	private final int mResourceId;
	private Object3D mParsedObject;

	public LoaderOBJ(RajawaliRenderer renderer, int resourceId) {
		mRenderer = renderer;
		mResourceId = resourceId;
	}

	public LoaderOBJ parse() throws IOException {
		ArrayList<float[]> positions = new ArrayList<float[]>();
		ArrayList<float[]> normals = new ArrayList<float[]>();
		ArrayList<float[]> texCoords = new ArrayList<float[]>();
		ArrayList<String> corners = new ArrayList<String>();
		ArrayList<Integer> indices = new ArrayList<Integer>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				mRenderer.getContext().getResources().openRawResource(mResourceId), "UTF-8"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				String[] parts = line.trim().split("\\s+");
				if (parts[0].equals("v"))
					positions.add(floats(parts, 3));
				else if (parts[0].equals("vn"))
					normals.add(floats(parts, 3));
				else if (parts[0].equals("vt"))
					texCoords.add(floats(parts, 2));
				else if (parts[0].equals("f")) {
					int first = corners.size();
					for (int i = 1; i < parts.length; i++)
						corners.add(parts[i]);
					for (int i = 2; i < parts.length - 1; i++) {
						indices.add(first);
						indices.add(first + i - 1);
						indices.add(first + i);
					}
				}
			}
		}
		float[] vertexData = new float[corners.size() * 3];
		float[] normalData = new float[corners.size() * 3];
		float[] texCoordData = new float[corners.size() * 2];
		for (int c = 0; c < corners.size(); c++) {
			String[] refs = corners.get(c).split("/");
			copy(positions, refs[0], vertexData, c * 3, 3);
			if (refs.length > 1 && !refs[1].isEmpty())
				copy(texCoords, refs[1], texCoordData, c * 2, 2);
			if (refs.length > 2)
				copy(normals, refs[2], normalData, c * 3, 3);
		}
		int[] indexData = new int[indices.size()];
		for (int i = 0; i < indexData.length; i++)
			indexData[i] = indices.get(i);
		mParsedObject = new Object3D();
		mParsedObject.setData(vertexData, normalData, texCoordData, null, indexData);
		return this;
	}

	public Object3D getParsedObject() {
		return mParsedObject;
	}

	private static float[] floats(String[] parts, int count) {
		float[] values = new float[count];
		for (int i = 0; i < count; i++)
			values[i] = Float.parseFloat(parts[i + 1]);
		return values;
	}

	/** OBJ indices start at 1; negative ones count back from the last element read. */
	private static void copy(ArrayList<float[]> source, String ref, float[] target, int offset, int count) {
		int index = Integer.parseInt(ref);
		float[] values = source.get(index > 0 ? index - 1 : source.size() + index);
		System.arraycopy(values, 0, target, offset, count);
	}
}
