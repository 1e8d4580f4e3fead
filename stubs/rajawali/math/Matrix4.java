/*
 * Stand-in for the rajawali 3D engine: a 4x4 matrix in OpenGL's column-major order.
 */
package rajawali.math;

public class Matrix4 {
	private final double[] m_values;

	public Matrix4(double[] values) {
		m_values = values.clone();
	}

	public double[] getDoubleValues() {
		return m_values;
	}

	@Override
	public Matrix4 clone() {
		return new Matrix4(m_values);
	}
}
