/*
 * Builds a static star field as one mesh of m_numParticles small diamond quads scattered at random
 * over a fieldWidth by fieldHeight rectangle centred on m_Center. All geometry is created once in
 * init and handed to setData. Math.random is unseeded, so each instance gets a different layout.
 */
package com.telrivel.wallpaper.unreal;

import rajawali.Object3D;
import rajawali.math.vector.Vector3;

public class StarsParticleSystem extends Object3D {

	protected float m_particleWidth;
	protected float m_particleHeight;
	protected float m_fieldWidth;
	protected float m_fieldHeight;
	protected int m_numParticles;
	private Vector3 m_Center;

	public StarsParticleSystem(float width, float height, float fieldWidth, float fieldHeight, int numParticles, Vector3 center) {
		m_particleWidth = width;
		m_particleHeight = height;
		m_fieldWidth = fieldWidth;
		m_fieldHeight = fieldHeight;
		m_numParticles = numParticles;
		m_Center = center;
		init();
	}

	protected void init() {
		// Each star uses 4 vertices of 3 floats, 6 indices and 4 texture pairs; zero particles
		// leaves every array empty.
		int numParticles = m_numParticles;
		int numVertices = numParticles * 3 * 4;
		int numIndices = numParticles * 6;
		int numTexCoords = numParticles * 2 * 4;

		float[] vertices = new float[numVertices];
		float[] normals = new float[numVertices];
		int[] indices = new int[numIndices];
		float[] texCoords = new float[numTexCoords];

		float x, y;
		float dx, dy;
		float halfWidth = m_particleWidth / 2;
		float halfHeight = m_particleHeight / 2;

		for (int i = 0; i < numParticles; ++i) {
			int vIndex = i * 12;

			x = (float)m_Center.x - m_fieldWidth / 2 + m_fieldWidth * (float) Math.random();
			y = (float)m_Center.y - m_fieldHeight / 2 + m_fieldHeight * (float) Math.random();
			// Stars higher up are pushed further back: z drops by as much as y rises, so with
			// center (0,0,-5) a star at y=2 gets z=-7.
			float z = (float)m_Center.z - y + (float)m_Center.y;

			for (int j = 0; j < 4; j++) {

				int pIndex = j * 3;
				dx = dy = 0;

				switch (j) {
				case 0:
					dx = -halfWidth;
					break;
				case 1:
					dy = halfHeight;
					break;
				case 2:
					dx = halfWidth;
					break;
				case 3:
					dy = -halfHeight;
					break;
				}

				vertices[vIndex + pIndex + 0] = x + dx;
				vertices[vIndex + pIndex + 1] = y + dy;
				vertices[vIndex + pIndex + 2] = z;

				normals[vIndex + pIndex + 0] = 0.0f;
				normals[vIndex + pIndex + 1] = 0.0f;
				normals[vIndex + pIndex + 2] = 1.0f;
			}
			
			int iIndex = i * 6;
			// Indices are offset by 4 per star, so each pair of triangles points at that star's
			// own vertices.
			int startIndex = i * 4;
			indices[iIndex + 0] = startIndex + 0;
			indices[iIndex + 1] = startIndex + 3;
			indices[iIndex + 2] = startIndex + 1;
			indices[iIndex + 3] = startIndex + 1;
			indices[iIndex + 4] = startIndex + 3;
			indices[iIndex + 5] = startIndex + 2;

			// All texture coordinates are 0.5, so each star samples one texel.
			int tIndex = i * 8;
			texCoords[tIndex + 0] = 0.5f;
			texCoords[tIndex + 1] = 0.5f;
			texCoords[tIndex + 2] = 0.5f;
			texCoords[tIndex + 3] = 0.5f;
			texCoords[tIndex + 4] = 0.5f;
			texCoords[tIndex + 5] = 0.5f;
			texCoords[tIndex + 6] = 0.5f;
			texCoords[tIndex + 7] = 0.5f;
		}

		setData(vertices, normals, texCoords, null, indices);
	}

}
