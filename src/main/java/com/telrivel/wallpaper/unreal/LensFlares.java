/*
 * Lens flare sprites sit along a world-space line that runs from a start point toward the light,
 * each at its own fraction of that line. The constructor and update() set the shared start point,
 * direction and distance, and addLensFlare() reads them to place new lenses. On each update()
 * call, the light is projected to the screen and mirrored through the viewport centre, and that
 * point is unprojected to give a new start point. The lenses then grow or shrink by one step,
 * depending on whether the light is in view and clear of the planet. The renderer supplies the
 * viewport size, the camera and the planet position and radius.
 */
package com.telrivel.wallpaper.unreal;

import java.util.ArrayList;

import rajawali.Camera;
import rajawali.math.Matrix4;
import rajawali.math.vector.Vector3;
import rajawali.primitives.PointSprite;
import rajawali.util.GLU;

public class LensFlares {

	/**
	 * Point sprite that stores a factor along the start-to-light line: 0 sits at the start point
	 * and 1 sits at the light.
	 */
	public static class Lens extends PointSprite {
		
		// current distance factor along the line start position -> light
		private float m_currentDistance;	
		
		// base distance factor along the line start position -> light
		private float m_baseDistance;
		private int m_alpha;
		
		public Lens(float width, float height, float distance) {
			super(width, height);
			m_currentDistance = distance;			
			m_baseDistance = distance;
			
			
			m_alpha = 255;
		}
		
		public float getCurrentDistance() {
			return  m_currentDistance;
		}
		
		public void setCurrentDistance(float distance) {
			m_currentDistance = distance;
		}
		
		public float getBaseDistance() {
			return  m_baseDistance;
		}
	}
	
	private ArrayList<Lens> m_lenses = new ArrayList<Lens>();	
	/**
	 * Master switch: while it is false, showLenses() does nothing, so per-frame toggling cannot
	 * reveal the lenses.
	 */
	private boolean m_visible = true;	
	private Renderer m_renderer;
	private Vector3 m_lightPosition;	
	//direction from start position to light
	private Vector3 m_direction;
	//distance from start position to light
	private double m_distance;
	private Vector3 m_startPosition;
	
	/**
	 * Sets an initial direction and distance so that lenses added before the first update() call
	 * already get a position.
	 */
	public LensFlares(Vector3 lightPosition, Vector3 startPosition, Renderer renderer) {
		m_lightPosition = lightPosition.clone();
		m_renderer = renderer;
		m_startPosition = startPosition.clone();
		//direction from start position to light
		m_direction = new Vector3(m_lightPosition).subtract(startPosition);
		m_direction.normalize();
		m_distance = m_lightPosition.distanceTo(startPosition);
		
	}
	
	/**
	 * Acts only when the value changes, and then pushes it to every lens.
	 */
	public void setVisible(boolean value) {
		if (m_visible != value) {
			m_visible = value;
			for(Lens lens : m_lenses) {
				lens.setVisible(m_visible);
			}
		}
	}
	
	/**
	 * Per-frame show or hide, used by update(); it is ignored while the master switch is off.
	 */
	public void showLenses(boolean value) {
		if(m_visible) {
			for(Lens lens : m_lenses) {
				lens.setVisible(value);
			}
		}
	}
	
	/**
	 * A distance factor of 0.5 places the lens halfway between the start point and the light.
	 * Depth testing is off, so the sprite draws over scene geometry.
	 */
	public void addLensFlare(int resId, float ringRadius, float distance) {
		Lens lens = Factory.createLens(resId, ringRadius, distance);
		//position = start position + direction * distance * lens distance factor
		lens.setPosition(new Vector3(m_startPosition).add(new Vector3(m_direction).multiply(m_distance * lens.getCurrentDistance())));
		lens.setDepthTestEnabled(false);
		synchronized (m_lenses) {
			m_lenses.add(lens);
		}
		m_renderer.addChild(lens);
	}
	
	public void update() {
		double width = m_renderer.getViewportWidth();
		double height = m_renderer.getViewportHeight();
		
		Camera camera = m_renderer.getCurrentScene().getCamera();
		
		Vector3 camPosition = camera.getPosition().clone();		
		Vector3 camLookAt = (camera.getLookAt() != null) ? camera.getLookAt().clone() : new Vector3(0.0, 0.0, 0.0);
		Vector3 camDirection = camLookAt.clone().subtract(camPosition); //direction from camera to look-at point
		camDirection.normalize();
		
		// Yields window coordinates with the origin at the lower left, plus a depth in z.
		Vector3 lightToSunScreen = worldToScreen(m_lightPosition.clone(), (int)width, (int)height);
		// Mirrors the light through the viewport centre, so the flare line crosses the middle of
		// the screen. For example, with a width of 1080 and the light at x = 900, the start x is
		// 180.
		double startPosGLx = width - lightToSunScreen.x;
		double startPosGLy = height - lightToSunScreen.y;	
		
		Vector3 camToLightDirection = m_lightPosition.clone().subtract(camPosition); //direction from camera to light
		camToLightDirection.normalize();
		
		// A window depth of 0 puts the unprojected start point on the near plane.
		m_startPosition = screenToWorld(startPosGLx, startPosGLy, (int)width, (int)height);
		
		//direction from start position to light
		m_direction = new Vector3(m_lightPosition).subtract(m_startPosition);
		m_direction.normalize();
		m_distance = m_lightPosition.distanceTo(m_startPosition);
		
		//подсчитываем угол между направлениями камера -> свет и камера -> планета и удаление луча на свет от планеты
		Vector3 camToPlanet = m_renderer.m_planetPos.clone().subtract(camPosition);
		double distCamToPlanet = camToPlanet.length();
		camToPlanet.normalize();		
		// The angle between the camera-to-light and camera-to-planet directions. Scaled by tan, it
		// gives roughly how far the light ray passes from the planet centre. For example, a
		// distance of 10 and 0.2 rad give a gap of about 2.03.
		double lightDistanceAngle = Math.acos(camToLightDirection.dot(camToPlanet));
		double gapSize = distCamToPlanet * Math.tan(lightDistanceAngle);
		
		// Is the light in front of the camera, clear of the planet and near the screen?
		if ((camToLightDirection.dot(camDirection) > 0.0) && (gapSize > m_renderer.m_planetRadius * 1.4) && (lightToSunScreen.x > -128.0 && lightToSunScreen.x < (width + 128.0)) && (lightToSunScreen.y > -128.0 && lightToSunScreen.y < (height + 128.0))) {
			for (Lens lens : m_lenses) {
				showLenses(true);
				lens.setPosition(new Vector3(m_startPosition).add(new Vector3(m_direction).multiply(m_distance * lens.getBaseDistance())));
				// Grows by 0.1 per update, capped at 1, so a full fade-in from 0 takes about ten
				// frames.
				double scaleX = Math.min(lens.getScaleX() + 0.1, 1.0);
				lens.setScale(scaleX);
			}			
		} 
		else {
			for (Lens lens : m_lenses) {
				//start position + direction * distance * lens distance factor
				lens.setPosition(new Vector3(m_startPosition).add(new Vector3(m_direction).multiply(m_distance * lens.getBaseDistance())));
				// Shrinks by 0.1 per update, floored at 0.
				double scaleX = Math.max(lens.getScaleX() - 0.1, 0.0);
				lens.setScale(scaleX);
				// As soon as one lens reaches zero scale, every lens is hidden.
				if (lens.getScaleX() == 0.0) {
					showLenses(false);
				}
			}
		}
	}
	
	/**
	 * The viewport origin stays at 0,0, so x and y must be window coordinates with the origin at
	 * the lower left, matching what worldToScreen() returns.
	 */
	private Vector3 screenToWorld(double x, double y, int width, int height) {
		final double[] worldCoords = new double[16];
		final int[] viewport = new int[4];
		viewport[2] = width;
		viewport[3] = height;
		final Camera camera = m_renderer.getCurrentScene().getCamera();
		Matrix4 viewMatrix = camera.getViewMatrix().clone();
		Matrix4 projectionMatrix = camera.getProjectionMatrix().clone();
		GLU.gluUnProject(x, y, 0.0, viewMatrix.getDoubleValues(), 0, projectionMatrix.getDoubleValues(), 0, viewport, 0, worldCoords, 0);
		return new Vector3(worldCoords[0], worldCoords[1], worldCoords[2]);
	}
	
	/**
	 * Uses the camera's current view and projection matrices, so the result matches only the frame
	 * those matrices describe.
	 */
	private Vector3 worldToScreen(Vector3 point, int width, int height) {
		final double[] worldCoords = new double[3];
		final int[] viewport = new int[4];
		viewport[2] = width;
		viewport[3] = height;
		final Camera camera = m_renderer.getCurrentScene().getCamera();
		Matrix4 viewMatrix = camera.getViewMatrix().clone();
		Matrix4 projectionMatrix = camera.getProjectionMatrix().clone();
		GLU.gluProject(point.x, point.y, point.z, viewMatrix.getDoubleValues(), 0, projectionMatrix.getDoubleValues(), 0, viewport, 0, worldCoords, 0);
		return new Vector3(worldCoords[0], worldCoords[1], worldCoords[2]);
	}

}
