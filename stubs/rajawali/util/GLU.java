/*
 * Stand-in for the rajawali 3D engine: gluProject and gluUnProject on doubles, with matrices in
 * OpenGL's column-major order and the viewport as (x, y, width, height).
 */
package rajawali.util;

public class GLU {
	public static boolean gluProject(double objX, double objY, double objZ, double[] model, int modelOffset,
			double[] project, int projectOffset, int[] view, int viewOffset, double[] win, int winOffset) {
		double[] eye = transform(model, modelOffset, new double[] {objX, objY, objZ, 1});
		double[] clip = transform(project, projectOffset, eye);
		if (clip[3] == 0)
			return false;
		win[winOffset] = view[viewOffset] + view[viewOffset + 2] * (clip[0] / clip[3] + 1) / 2;
		win[winOffset + 1] = view[viewOffset + 1] + view[viewOffset + 3] * (clip[1] / clip[3] + 1) / 2;
		win[winOffset + 2] = (clip[2] / clip[3] + 1) / 2;
		return true;
	}

	public static boolean gluUnProject(double winX, double winY, double winZ, double[] model, int modelOffset,
			double[] project, int projectOffset, int[] view, int viewOffset, double[] obj, int objOffset) {
		double[] inverse = invert(multiply(project, projectOffset, model, modelOffset));
		if (inverse == null)
			return false;
		double[] ndc = {
				(winX - view[viewOffset]) * 2 / view[viewOffset + 2] - 1,
				(winY - view[viewOffset + 1]) * 2 / view[viewOffset + 3] - 1,
				2 * winZ - 1, 1};
		double[] out = transform(inverse, 0, ndc);
		if (out[3] == 0)
			return false;
		for (int i = 0; i < 3; i++)
			obj[objOffset + i] = out[i] / out[3];
		return true;
	}

	private static double[] transform(double[] m, int offset, double[] v) {
		double[] r = new double[4];
		for (int row = 0; row < 4; row++)
			for (int col = 0; col < 4; col++)
				r[row] += m[offset + col * 4 + row] * v[col];
		return r;
	}

	private static double[] multiply(double[] a, int aOffset, double[] b, int bOffset) {
		double[] r = new double[16];
		for (int col = 0; col < 4; col++)
			for (int row = 0; row < 4; row++)
				for (int k = 0; k < 4; k++)
					r[col * 4 + row] += a[aOffset + k * 4 + row] * b[bOffset + col * 4 + k];
		return r;
	}

	/** Gauss-Jordan elimination with partial pivoting; null for a singular matrix. */
	private static double[] invert(double[] m) {
		double[][] a = new double[4][8];
		for (int row = 0; row < 4; row++) {
			for (int col = 0; col < 4; col++)
				a[row][col] = m[col * 4 + row];
			a[row][4 + row] = 1;
		}
		for (int col = 0; col < 4; col++) {
			int pivot = col;
			for (int row = col + 1; row < 4; row++)
				if (Math.abs(a[row][col]) > Math.abs(a[pivot][col]))
					pivot = row;
			if (a[pivot][col] == 0)
				return null;
			double[] swap = a[col];
			a[col] = a[pivot];
			a[pivot] = swap;
			double p = a[col][col];
			for (int k = 0; k < 8; k++)
				a[col][k] /= p;
			for (int row = 0; row < 4; row++)
				if (row != col) {
					double f = a[row][col];
					for (int k = 0; k < 8; k++)
						a[row][k] -= f * a[col][k];
				}
		}
		double[] r = new double[16];
		for (int row = 0; row < 4; row++)
			for (int col = 0; col < 4; col++)
				r[col * 4 + row] = a[row][4 + col];
		return r;
	}
}
