/*
 * Stand-in for the rajawali 3D engine: reads the vertices of a Wavefront OBJ resource (v and f
 * lines, one vertex per face corner) into one Object3D. Nothing is drawn, so normals, texture
 * coordinates and triangles are not read.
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
		ArrayList<String> corners = new ArrayList<String>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				mRenderer.getContext().getResources().openRawResource(mResourceId), "UTF-8"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				String[] parts = line.trim().split("\\s+");
				if (parts[0].equals("v"))
					positions.add(floats(parts, 3));
				else if (parts[0].equals("f"))
					for (int i = 1; i < parts.length; i++)
						corners.add(parts[i]);
			}
		}
		float[] vertexData = new float[corners.size() * 3];
		for (int c = 0; c < corners.size(); c++)
			copy(positions, corners.get(c).split("/")[0], vertexData, c * 3, 3);
		mParsedObject = new Object3D();
		mParsedObject.setData(vertexData, null, null, null, null);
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
