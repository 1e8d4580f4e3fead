/*
 * Draws one shooting star as a single flat quad and replays a straight-line flight across a point
 * near m_center. Each time the time summed by update passes a random interval between 5 and 10, a
 * new flight starts. Every flight builds a fresh TranslateAnimation3D, registers it with the
 * renderer and drops the previous one.
 */
package com.telrivel.wallpaper.unreal;

import java.util.Random;

import rajawali.Object3D;
import rajawali.animation.Animation3D;
import rajawali.animation.TranslateAnimation3D;
import rajawali.math.Quaternion;
import rajawali.math.vector.Vector3;

public class ShootingStars extends Object3D {
	TranslateAnimation3D m_animation = null;
	private double m_timer = 0;
	private double m_next_shoot_time = 0;
	private Random m_random = new Random();
	private float m_base_radius;
	private float m_tail_length;
	private Renderer m_renderer;
	private Vector3 m_center;
	
	public ShootingStars(float base_radius, float tail_length, Renderer renderer, Vector3 center) {
		m_base_radius = base_radius;
		m_tail_length = tail_length;
		m_renderer = renderer;
		m_center = center;
		// The first shot fires at once from init; the timer only schedules the shots that follow.
		setNextShootTime();
		init();
	}
	
	private void init() {
		int numVertices = 1 * 3 * 4;
		int numIndices = 1 * 6;
		int numTexCoords = 1 * 2 * 4;
		float[] vertices = new float[numVertices];
		float[] normals = new float[numVertices];
		int[] indices = new int[numIndices];
		float[] texCoords = new float[numTexCoords];

		float dx, dy;
		
		// single quad: long tail behind, short head in front
		for (int j = 0; j < 4; j++) {

			int pIndex = j * 3;
			dx = dy = 0;
			// The vertices form a kite: vertex 0 trails at -m_tail_length on x, while vertices 1,
			// 2 and 3 sit at m_base_radius above, ahead of and below the origin.
			switch (j) {
			case 0:
				dx = -m_tail_length;
				break;
			case 1:
				dy = m_base_radius;
				break;
			case 2:
				dx = m_base_radius;
				break;
			case 3:
				dy = -m_base_radius;
				break;
			}
	
			vertices[pIndex	 ] = dx;	vertices[pIndex + 1] = dy;	vertices[pIndex + 2] = 0.0f;
			normals[pIndex	 ] = 0.0f;	normals[pIndex  + 1] = 0.0f;normals[pIndex  + 2] = 1.0f;
		}
		// Two triangles split along the 1-3 diagonal cover the kite.
		indices[0] = 0;		indices[1] = 3;		indices[2] = 1;
		indices[3] = 1;		indices[4] = 3;		indices[5] = 2;

		// Every texture coordinate is the same 0.5, so the whole quad samples one texel.
		for (int i = 0; i < numTexCoords; i++) {
			texCoords[i] = 0.5f;
		}
		setData(vertices, normals, texCoords, null, indices);
		shoot();
	}

	private void shoot() {
		double k1 = (m_random.nextBoolean() ? 1.0 :-1.0);
		double k2 = (m_random.nextBoolean() ? 1.0 :-1.0);
		double X = 100.0 + (m_random.nextDouble() * 100.0);	
		double Y = 100.0 + (m_random.nextDouble() * 100.0);
		double dX = k1 * X;
		double dY = k2 * Y;
		// start and end lie on opposite sides of trans, 100 to 200 away on each axis, so the path
		// crosses it; with k1=1, k2=-1, X=150, Y=120 and trans at the origin, the star flies from
		// (150,-120) to (-150,120).
		Vector3 trans = new Vector3(m_center.x - 10.0 + 20 * m_random.nextDouble(), m_center.y - 10.0 + 20 * m_random.nextDouble(), m_center.z);
		Vector3 start = new Vector3(dX + trans.x, dY + trans.y, trans.z);
		Vector3 end = new Vector3(-dX + trans.x, -dY + trans.y, trans.z);
		// point the tail away from the direction of flight
		Vector3 start_dir = new Vector3(1.0, 0.0, 0.0);
		Vector3 shoot_dir = Vector3.subtractAndCreate(trans, start);
		Quaternion q = start_dir.getRotationTo(shoot_dir);
		setOrientation(q);
		
		
		
		// The previous flight is unregistered so it does not stay registered with the renderer.
		if (m_animation != null) {
			m_renderer.unregisterAnimation(m_animation);
		}
		
		m_animation = new TranslateAnimation3D(start, end);
		m_animation.setDuration(7000L);
		m_animation.setDelay(0);
		m_animation.setRepeatMode(Animation3D.RepeatMode.NONE);
		m_animation.setTransformable3D(this);
		m_renderer.registerAnimation(m_animation);
		m_animation.play();		
	}

	private void setNextShootTime() {
		m_next_shoot_time = 5.0 + m_random.nextDouble() * 5.0;
	}

	public void update(double timeDelta) {
		m_timer += timeDelta;
		
		if (m_timer > m_next_shoot_time) {
			m_timer = 0;
			setNextShootTime();
			shoot();
		}
	}

}
