/*
 * Drifts an offset inside a square of side boxSize and adds it to a look-at point each frame.
 */
package com.telrivel.wallpaper.unreal;

import java.util.Random;

import rajawali.math.vector.Vector3;

public class FloatingCamera {
	private Vector3 m_position = new Vector3();
	private Vector3 m_destination;
	private Random m_random = new Random();
	private float m_boxSize;
	private float m_halfBoxSize;
	
	public FloatingCamera(float boxSize) {
		m_boxSize = boxSize;
		m_halfBoxSize = boxSize / 2;
		setRandomDestination();
	}
	
	private void setRandomDestination() {
		// Targets lie between boxSize and twice boxSize on x and y, beyond the half-box edge, so
		// the drift reaches an edge before the target.
		m_destination = new Vector3(m_boxSize + m_random.nextDouble() * m_boxSize,
				m_boxSize + m_random.nextDouble() * m_boxSize,
				0);
	}
	
	public Vector3 update(double deltaTime, Vector3 baseLookAt) {
		double velocity = 20;
		// Each update moves deltaTime/20 of the remaining way; at an edge that target coordinate
		// flips sign to head back.
		double length = deltaTime / velocity;
		
		m_position.lerpAndSet(m_position, m_destination, length);
		
		if (m_position.x >= m_halfBoxSize || m_position.x <= -m_halfBoxSize)
			m_destination.x = -m_destination.x;
		
		if (m_position.y >= m_halfBoxSize || m_position.y <= -m_halfBoxSize)
			m_destination.y = -m_destination.y;
		
		Vector3 lookAt = baseLookAt.clone();
		
		return lookAt.add(m_position);
	}
}
