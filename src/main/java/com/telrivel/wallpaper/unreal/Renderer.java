/*
 * Renders a space scene on the Rajawali engine: planet with atmosphere sprite and rings, moon, sun
 * rays, lens flares, two nebulas, three star layers, shooting stars and asteroids. initScene
 * builds it from shared preferences. Each frame, onRender calls update, which eases the real
 * camera toward the target m_cameraPos and keeps it at a fixed distance from the origin. That
 * target is moved by updateCamera (sensor input) and updateOffset (home-screen scrolling).
 * Preference changes are only queued by the listener under a lock and applied inside update
 * through updateScenePref. updateStartCameraPos turns the view_distance percentage into the
 * resting camera position, the clamp box and the nebula placement.
 */
package com.telrivel.wallpaper.unreal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.view.View;

import com.telrivel.wallpaper.GestureManager;
import com.telrivel.wallpaper.Orientation;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import rajawali.Camera;
import rajawali.Object3D;
import rajawali.lights.DirectionalLight;
import rajawali.lights.PointLight;
import rajawali.materials.Material;
import rajawali.materials.methods.DiffuseMethod;
import rajawali.materials.textures.ASingleTexture;
import rajawali.materials.textures.ATexture;
import rajawali.materials.textures.Texture;
import rajawali.math.vector.Vector3;
import rajawali.parser.LoaderOBJ;
import rajawali.primitives.Plane;
import rajawali.primitives.PointSprite;
import rajawali.primitives.Sphere;
import rajawali.renderer.RajawaliRenderer;

public class Renderer extends RajawaliRenderer implements OnSharedPreferenceChangeListener {
	
	/**
	 * Percentage from the view_distance preference (default 25), scaled by 0.01 in
	 * updateStartCameraPos to interpolate between nearCameraPos and farCameraPos.
	 */
	int m_distanceProp;
	
	static final Vector3 farCameraPos = new Vector3(0, 5, 5);
	static final Vector3 nearCameraPos = new Vector3(0, 2.5, 2.5);
	
	/**
	 * Target the camera eases toward in update, not the camera's actual position.
	 */
	Vector3 m_cameraPos = new Vector3();
	Vector3 m_startCameraPos = new Vector3(nearCameraPos);
	Orientation m_orientation = Orientation.Portrait;
	Vector3 m_planetPos = new Vector3( 0, -2, -2);
	Vector3 m_moonPos = new Vector3( 2.5, -1, -3);
	Vector3 m_sunPos = new Vector3(-25, -30, -60);
	
	/**
	 * Clamp box for the x and y of m_cameraPos, one unit either side of m_startCameraPos; its z
	 * bounds are never used by updateCamera.
	 */
	Vector3 m_maxCameraPos = new Vector3( 1, 1, 0);
	Vector3 m_minCameraPos = new Vector3(-1, -1, 0);
	
	double m_planetRadius = 1.25;
	double m_atmoRadius = 1.65;
	/**
	 * Last scroll offset seen; updateOffset works from the difference, so the first call is
	 * measured from the middle value 0.5.
	 */
	double m_xOffset = 0.5;
	/**
	 * Starts equal to m_planetPos, so the camera initially looks at the planet centre.
	 */
	Vector3 m_lookPoint = new Vector3(0, -2, -2);
	
	boolean m_scrollAnimation;
	boolean m_rotationAnimation;
	boolean m_showSun;
	boolean m_showLenses;
	boolean m_useFloatingCamera;
	
	FloatingCamera m_floatingCamera = new FloatingCamera(1);
	double m_cameraDistance;
	
	Sphere m_moon;
	Sphere m_planet;
	Sphere m_sun;
	PointSprite m_sunRays;
	PointSprite m_atmosphere;
	Plane m_nebula_top;
	Plane m_nebula_down;
	Plane m_rings;
	boolean m_showAsteroids = true;
	ArrayList<Object3D> m_asteroids = new ArrayList<Object3D>();
	
	LensFlares m_lenses;
	GestureManager m_gestureManager;
	ShootingStars m_shootingStars;
	
	/**
	 * Preference keys waiting to be applied on the next frame, without duplicates; guarded by
	 * locking on the list itself.
	 */
	ArrayList<String> m_prefsUpdatesKeys = new ArrayList<String>();
	AnimationManager m_animationManager = new AnimationManager(this);

	public Renderer(Context context) {
		super(context);
		// The box is built from nearCameraPos here; initScene rebuilds it after reading
		// view_distance.
		m_maxCameraPos.add(m_startCameraPos);
		m_minCameraPos.add(m_startCameraPos);
		m_nebula_top =  new PointSprite(100, 100);
		m_nebula_down = new PointSprite(100, 100);
		// Caps the engine frame rate at 35 even if the default is higher.
		double frameRate = Math.min(35, getFrameRate());
		setFrameRate(frameRate); 
	}
	
	public void setGestureManager(GestureManager manager) {
		m_gestureManager = manager;
	}
	
	@Override
	public void initScene() {
		DirectionalLight light = new DirectionalLight(5, -5, 0);
		light.setPower(0.5f);
		light.setColor(1.0f, 1.0f, 1.0f);
		getCurrentScene().addLight(light);
		
		PointLight pointLight = new PointLight();
		pointLight.setPosition(new Vector3(-5, 5, 0));
		pointLight.setPower(5.5f);
		pointLight.setColor(1.0f, 1.0f, 1.0f); 
		pointLight.setAttenuation(30, 1.0f,0.09f,0.032f);
		getCurrentScene().addLight(pointLight);

		PointLight pointLight2 = new PointLight();
		pointLight2.setPosition(new Vector3(-10, -5, -10));
		pointLight2.setPower(4.5f);
		pointLight2.setColor(1.0f, 1.0f, 1.0f);
		pointLight2.setAttenuation(30, 1.0f,0.09f,0.032f);
		getCurrentScene().addLight(pointLight2);
		
		// These fields must be read before updateStartCameraPos, which uses m_distanceProp and
		// positions the nebulas created in the constructor.
		m_scrollAnimation = preferences.getBoolean("home_scroll", true);
		m_rotationAnimation = preferences.getBoolean("home_rotation", true);
		m_showSun = preferences.getBoolean("show_sun", true);
		m_showLenses = preferences.getBoolean("show_lenses", true);
		
		m_distanceProp = preferences.getInt("view_distance", 25);
		m_useFloatingCamera = preferences.getBoolean("floating_camera", true);
		updateStartCameraPos();
				
		Camera camera = getCurrentCamera();
		camera.setPosition(m_startCameraPos);
		camera.setLookAt(m_lookPoint);
		camera.setFarPlane(2000);
		// Starting the target at the real camera position means the first frames do not glide the
		// camera.
		m_cameraPos = camera.getPosition().clone();
		initMaxMinCameraPos();
		
		// Order matters: addStars reads the camera set above, and updateMoon uses m_planet and
		// m_rings, which only exist after initPlanet has run.
		initNebulas();
		addStars();
		initSun();
		initAsteroids();
		SatelliteType satType = initMoonSphere();
		initPlanet();
		updateMoon(satType);
		initLenses();
		
		// Registered last, so queued changes are only ever applied to a fully built scene.
		preferences.registerOnSharedPreferenceChangeListener(this);
	}
	
	private void initAsteroids() {
		try {
			Material material = new Material();
			material.enableLighting(true);
			material.addTexture(new Texture("asteroid", R.drawable.asteroid_tex));
			material.setDiffuseMethod(new DiffuseMethod.Lambert());
			material.setAmbientColor(new float[]{ 0.0f, 0.0f, 0.0f });
			material.setColorInfluence(0);
			m_asteroids.clear();
			// The OBJ is parsed again for every one of the 15 asteroids, and the factory gets a
			// value that grows by 1100 per asteroid. Any exception is only logged, leaving the
			// asteroids added so far.
			for (int i = 0; i < 15; ++i) {
				LoaderOBJ asteroidLoader = new LoaderOBJ(this, R.drawable.asteroid);
				asteroidLoader.parse();
				Object3D baseAsteroid = asteroidLoader.getParsedObject();
				Object3D asteroid = Factory.createAsteroid(baseAsteroid, material, this, i * 1100);
				m_asteroids.add(asteroid);
				addChild(asteroid);
			}
			// setAsteroidsVisible does nothing when the value matches m_showAsteroids, which
			// starts true, so only a false preference walks the list.
			setAsteroidsVisible(preferences.getBoolean("show_asteroids", true));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void initNebulas() {
		int resIdTop = ResHelper.getPrefNebulaTopResId(preferences);
		int resIdDown = ResHelper.getPrefNebulaDownResId(preferences);
		// Both nebulas are added only when both resource ids are valid; otherwise neither is in
		// the scene, though updateDistanceToSpace still positions them.
		if (resIdTop != -1 && resIdDown != -1)
			try {
				Material material2 = new Material();
				material2.enableLighting(false);
				material2.addTexture(new Texture("nubula_down", resIdDown, true));
				material2.setColorInfluence(0.0f);
				m_nebula_down.setMaterial(material2);
				m_nebula_down.setTransparent(true);
				addChild(m_nebula_down);
				
				Material material = new Material();
				material.addTexture(new Texture("nubula_top", resIdTop, true));
				material.setDiffuseMethod(new DiffuseMethod.Lambert());
				material.setAmbientColor(new float[]{ 0.0f, 0.0f, 0.0f });
				material.setColorInfluence(0.0f);
				m_nebula_top.setMaterial(material);
				m_nebula_top.setTransparent(true);
				addChild(m_nebula_top);
			} catch (ATexture.TextureException e) {
				e.printStackTrace();
			}
	}
	
	private void initPlanet() {
		int planetTypePos = preferences.getInt("planet", PlanetType.VENUS.getValue());
		// The stored int indexes PlanetType.values() directly, so it must be a valid ordinal.
		PlanetType planetType = PlanetType.values()[planetTypePos];
		int texResId =  ResHelper.getPlanetResId(planetType);
		int texNormResId =  ResHelper.getPlanetNormalResId(planetType);
		// With a missing texture no atmosphere, planet or rings are created; updateAtmospherePos
		// tolerates the null atmosphere.
		if (texResId == -1 || texNormResId == -1) return;
		m_atmosphere = Factory.createAtmosphere(ResHelper.getAtmosphereResId(planetType), (float)m_planetRadius);
		// Positioned from the camera, so the camera must already be placed.
		updateAtmospherePos();
		addChild(m_atmosphere);
		
		m_planet = Factory.createPlanetSphere(texResId, texNormResId, m_planetPos);
		addChild(m_planet);
		
		m_animationManager.playRotationAnimation(m_planet);
		
		initRings();
	}
	
	private void initRings() {
		int ringsTypePos = preferences.getInt("rings", RingsType.NONE.getValue());
		RingsType ringsType = RingsType.values()[ringsTypePos];
				
		// Rings are always created, even for NONE, and hidden by updateRings, so a later "rings"
		// change only has to swap the texture.
		m_rings = Factory.createRings(ResHelper.getRingsResId(ringsType), 3.0f);
		m_rings.setPosition(m_planetPos);
		addChild(m_rings);
		m_animationManager.playRotationAnimation(m_rings);
		updateRings(ringsType);
	}

	private void addStars() {
			
		Camera camera = this.getCurrentCamera();
		Vector3 cameraPosition = camera.getPosition().clone();
		Vector3 cameraLookAt;
		// Falls back to the origin when no look-at point is set.
		if (camera.getLookAt() != null) {
			cameraLookAt = camera.getLookAt().clone();
		}
		else
			cameraLookAt = new Vector3(0,0,0);  
		
		Vector3 cameraDirection = cameraLookAt.clone().subtract(cameraPosition);
		cameraDirection.normalize();
		
		ArrayList<StarsParticleSystem> stars = new ArrayList<StarsParticleSystem>();
		// Star layers are centred 10, 20 and 25 units ahead along the initial view direction;
		// shooting stars below sit at 30.
		stars.add(new StarsParticleSystem(0.045f, 0.05f, 15.0f, 15.0f, 100, cameraDirection.clone().multiply(10)));
		stars.add(new StarsParticleSystem(0.075f, 0.075f, 35.0f, 15.0f, 125, cameraDirection.clone().multiply(20)));
		stars.add(new StarsParticleSystem(0.1f  , 0.1f  , 55.0f, 15.0f, 150, cameraDirection.clone().multiply(25)));
		for (StarsParticleSystem system : stars) {
			Material material = new Material();
			material.setColor(0xffffffff);
			system.setMaterial(material);
			addChild(system);
		}
		
		m_shootingStars = new ShootingStars(0.025f, 10.0f, this, cameraDirection.clone().multiply(30));
		Material shootingStarsMaterial = new Material();
		shootingStarsMaterial.setColor(0xffffffff);
		m_shootingStars.setMaterial(shootingStarsMaterial);
		m_shootingStars.setVisible(preferences.getBoolean("shooting_stars", true));
		addChild(m_shootingStars);
	}
	
	private SatelliteType initMoonSphere() {
		int satTypePos = preferences.getInt("satellite", SatelliteType.EUROPA.getValue());
		SatelliteType satType = SatelliteType.values()[satTypePos];
		int texResId =  ResHelper.getSatelliteResId(satType);
		
		m_moon = Factory.createMoonSphere(texResId, m_moonPos);
		addChild(m_moon);
		m_animationManager.playRotationAnimation(m_moon);
		// Returned so initScene can apply moon visibility once the planet and rings exist.
		return satType;
	}
	
	private void initSun() {
		m_sunRays = Factory.createSunRays(R.drawable.sun, 25);
		m_sunRays.setPosition(m_sunPos);
		m_sunRays.setVisible(m_showSun);
		addChild(m_sunRays);
	}
	
	private void initLenses() {
		// The flare line runs from the sun to a point offset by (-1, -1, 0) from the planet; each
		// flare is added with its own two numeric parameters.
		m_lenses = new LensFlares(m_sunPos, new Vector3(m_planetPos).add(new Vector3(-1, -1, 0)), this);
		m_lenses.addLensFlare(R.drawable.lens4, 0.17f, 0.095f);
		m_lenses.addLensFlare(R.drawable.lens3, 0.16f, 0.075f);
		m_lenses.addLensFlare(R.drawable.lens2, 0.075f, 0.047f);
		m_lenses.addLensFlare(R.drawable.lens1, 0.1f, 0.04f);
		m_lenses.addLensFlare(R.drawable.lens2, 0.05f, 0.032f);
		m_lenses.addLensFlare(R.drawable.lens3, 0.1f, 0.025f);
		m_lenses.addLensFlare(R.drawable.lens1, 0.05f, 0.021f);
		m_lenses.addLensFlare(R.drawable.lens2, 0.04f, 0.016f);
		m_lenses.addLensFlare(R.drawable.lens2, 0.04f, 0.015f);
		m_lenses.addLensFlare(R.drawable.lens4, 0.1f, 0.01f);
		m_lenses.addLensFlare(R.drawable.lens2, 0.045f, 0.005f);
		m_lenses.setVisible(m_showSun && m_showLenses);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// Only records the key; scene objects are changed later inside update, so nothing is
		// touched here.
		synchronized (m_prefsUpdatesKeys) {
			if (!m_prefsUpdatesKeys.contains(key))
				m_prefsUpdatesKeys.add(key);
		}
	} 
	

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		super.onSurfaceCreated(gl, config);
	}
	
	@Override
	public void onDrawFrame(GL10 glUnused) {
		super.onDrawFrame(glUnused);
	}

	@Override 
	protected void onRender(double deltaTime) {
		// Runs before the engine renders, so this frame already shows the moved camera.
		update(deltaTime);
		super.onRender(deltaTime);
	}
	
	public void updateOrientation(Orientation orientation) {
		m_orientation = orientation;
		updateDistanceToSpace();
	}
	
	private void updateDistanceToSpace() {
		// Radius the camera is held at in update. With view_distance 25 the start position is (0,
		// 3.125, 3.125), giving about 4.42.
		m_cameraDistance = m_startCameraPos.distanceTo(new Vector3());
		
		Vector3 pos = new Vector3(m_startCameraPos);
		// Nebulas sit behind the origin, opposite the camera, 110 units away in portrait and 100
		// in landscape. At 25% the unit vector (0, 0.707, 0.707) becomes (0, -77.8, -77.8), then
		// each nebula is shifted by ±30 in x and ±15 in y.
		pos.normalize();
		
		if (m_orientation == Orientation.Portrait || m_orientation == Orientation.PortraitReverse) {
			pos.multiply(-110.0);
			m_nebula_top.setPosition(  new Vector3( pos.x - 30, pos.y - 15, pos.z));
			m_nebula_down.setPosition( new Vector3( pos.x + 30, pos.y + 15, pos.z));
		}
		else {
			pos.multiply(-100.0);
			m_nebula_top.setPosition(  new Vector3( pos.x - 30, pos.y - 15, pos.z));
			m_nebula_down.setPosition( new Vector3( pos.x + 30, pos.y + 15, pos.z));
		}
		m_nebula_top.setLookAt(m_startCameraPos);
		m_nebula_down.setLookAt(m_startCameraPos);
	}
	
	public void updateCamera(Vector3 sensorChange) {
		// Applies only when no gesture manager is set or it reports gyroscope use; the caller's
		// vector is changed in place.
		if (m_gestureManager == null || m_gestureManager.getUseGyroscope()) {
			// Correct direction parameter form gyroscope
			sensorChange.x = -sensorChange.x;
			m_cameraPos.add(sensorChange);
			// Only x and y are clamped. Example: a box of [-1, 1], x at 0.8 plus a change of 0.5
			// gives 1.3, clamped to 1.
			double x = Math.min(Math.max(m_cameraPos.x, m_minCameraPos.x), m_maxCameraPos.x);
			double y = Math.min(Math.max(m_cameraPos.y, m_minCameraPos.y), m_maxCameraPos.y);
			m_cameraPos = new Vector3(x, y, m_cameraPos.z);
		}
	}
	
	public void updateOffset(float xOffset) {
		// Difference from the previous offset. For example, going from 0.5 to 0.75 gives 0.25,
		// which the scroll branch turns into a 0.75 unit shift.
		double offset = xOffset - m_xOffset;
		m_xOffset = xOffset;
		
		if (m_scrollAnimation) {
			Vector3 change = new Vector3(3.0 * offset, 0, 0);
			m_cameraPos.add(change);
			// Moving the look point by the same amount pans the view instead of turning it.
			m_lookPoint.add(change);
		}
		if (m_rotationAnimation) {
			if (offset != 0) {
				boolean offsetIncreased = offset > 0;
				// The direction is reversed: an increasing offset plays the animation with false.
				m_animationManager.playOffsetAnimation(!offsetIncreased);
			}
		}
	}
	
	private void updateAtmospherePos() {
		if (m_atmosphere != null) {
			Vector3 cameraPos = getCurrentCamera().getPosition();
			Vector3 vecFromPlanet = Vector3.subtractAndCreate(cameraPos, m_planetPos);
			vecFromPlanet.normalize();
			
			double camDist = cameraPos.distanceTo(m_planetPos);
			// Places the sprite on the planet–camera line at camDist·(1 − 1.25/1.65) from the
			// planet. With camDist 4 that is about 0.97 toward the camera.
			double dist = camDist - m_planetRadius * camDist/m_atmoRadius;  
			vecFromPlanet.multiply(dist); 
			vecFromPlanet.add(m_planetPos);
			m_atmosphere.setPosition(vecFromPlanet);
		}
	}
	
	private void update(double deltaTime) {
		// Interpolation factor, capped at 1.0
		double delta = Math.min(10 * deltaTime, 1);
		
		Vector3 cameraPos = getCurrentCamera().getPosition();
		Vector3 newPos;
		if (m_useFloatingCamera) {
			// The floating camera adds its own drift to the target before easing.
			newPos = Vector3.lerpAndCreate(cameraPos, m_floatingCamera.update(deltaTime, m_cameraPos), delta);
		}
		else {
			newPos = Vector3.lerpAndCreate(cameraPos, m_cameraPos, delta);
		}
		// Normalizing and rescaling keeps the camera on a sphere of radius m_cameraDistance around
		// the origin, so the target only sets direction.
		newPos.normalize();
		newPos.multiply(m_cameraDistance);
		getCurrentCamera().setPosition(newPos);
		updateAtmospherePos();
	
		Vector3 newLookAt = Vector3.lerpAndCreate(getCurrentCamera().getLookAt(), m_lookPoint, delta);
		getCurrentCamera().setLookAt(newLookAt);
		
		m_lenses.update();
		m_shootingStars.update(deltaTime);
		
		// Apply updates
		if (m_prefsUpdatesKeys.size() > 0) {
			synchronized (m_prefsUpdatesKeys) {
				for (String key : m_prefsUpdatesKeys) {
					updateScenePref(key);
				}
				m_prefsUpdatesKeys.clear();
			}
		}
		
	}

	private void updateScenePref(String key) {
		if ("planet".equals(key)) {
			// Textures are swapped in place (slot 0 and slot 1 of the planet, slot 0 of the
			// atmosphere) instead of rebuilding objects.
			updateTexture(m_planet, 0, ResHelper.getPrefPlanetResId(preferences), false);
			updateTexture(m_planet, 1, ResHelper.getPrefPlanetNormalResId(preferences), false);
			updateTexture(m_atmosphere, 0, ResHelper.getPrefAtmosphereResId(preferences), true);
		}
		else if ("nebula_top".equals(key)) {
			updateTexture(m_nebula_top, 0, ResHelper.getPrefNebulaTopResId(preferences), true);
		}
		else if ("nebula_down".equals(key)) {
			updateTexture(m_nebula_down, 0, ResHelper.getPrefNebulaDownResId(preferences), true);
		}
		else if ("satellite".equals(key)) {
			int satTypePos = preferences.getInt("satellite", SatelliteType.EUROPA.getValue());
			SatelliteType satType = SatelliteType.values()[satTypePos];
			int texResId =  ResHelper.getSatelliteResId(satType);
			updateTexture(m_moon, 0, texResId, false);
			updateMoon(satType);
		}
		else if ("rings".equals(key)) {
			int ringsTypePos = preferences.getInt("rings", RingsType.NONE.getValue());
			RingsType ringsType = RingsType.values()[ringsTypePos];
			int texResId =  ResHelper.getRingsResId(ringsType);
			updateTexture(m_rings, 0, texResId, true);
			updateRings(ringsType);
		}
		else if ("show_sun".equals(key)) {
			m_showSun = preferences.getBoolean("show_sun", true);
			m_sunRays.setVisible(m_showSun);
			m_lenses.setVisible(m_showSun && m_showLenses);
		}
		else if ("show_lenses".equals(key)) {
			m_showLenses = preferences.getBoolean("show_lenses", true);
			m_lenses.setVisible(m_showSun && m_showLenses);
		}
		else if ("show_asteroids".equals(key)) {
			setAsteroidsVisible(preferences.getBoolean("show_asteroids", true));
		}
		else if ("shooting_stars".equals(key)) {
			m_shootingStars.setVisible(preferences.getBoolean("shooting_stars", true));
		}
		else if ("floating_camera".equals(key)) {
			m_useFloatingCamera = preferences.getBoolean("floating_camera", true);
		}
		else if ("home_scroll".equals(key)) {
			m_scrollAnimation = preferences.getBoolean("home_scroll", true);
			if (!m_scrollAnimation) {
				// Turning scrolling off returns the target and look point to their starting
				// values.
				m_cameraPos = m_startCameraPos.clone();
				m_lookPoint = new Vector3(0, -2, -2);
			}
		}
		else if ("home_rotation".equals(key)) {
			m_rotationAnimation = preferences.getBoolean("home_rotation", true);
		}
		else if ("view_distance".equals(key)) {
			m_distanceProp = preferences.getInt("view_distance", 25);
			updateStartCameraPos();
		}
		else if ("gyroscope".equals(key)) {
			setUseGyroscope(preferences.getBoolean("gyroscope", true));
			// Switching gyroscope use drops any sensor offset by resetting the target to the
			// resting position.
			m_cameraPos = m_startCameraPos.clone();
		}
	}
	
	private void setUseGyroscope(boolean value) {
		if (m_gestureManager != null) {
			// Also passes whether the surface view is currently visible.
			m_gestureManager.setUseGyroscope(value, getSurfaceView().getVisibility() == View.VISIBLE);
		}
	}

	private void updateTexture(Object3D obj, int index, int resId, boolean transparent) {
		// Expects a single texture at that slot. The old bitmap is recycled before the new
		// resource is set and the texture manager is asked to replace it.
		ASingleTexture texture = (ASingleTexture) obj.getMaterial().getTextureList().get(index);
		texture.getBitmap().recycle();
		texture.setResourceId(resId, transparent);
		mTextureManager.taskReplace(texture);
	}

	private void updateMoon(SatelliteType satType) {
		if (satType == SatelliteType.NONE) {
			m_moon.setVisible(false);
		}
		else {
			m_moon.setVisible(true);
		}
		// Planet and rings are put back at m_planetPos and the atmosphere re-placed to match the
		// current camera.
		m_planet.setPosition(m_planetPos);
		m_rings.setPosition(m_planetPos);
		updateAtmospherePos();
	}

	private void updateRings(RingsType type) {
		m_rings.setVisible(type != RingsType.NONE);
		// Recomputes the resting camera position whenever ring visibility is set.
		updateStartCameraPos();
	}
	
	void updateStartCameraPos() {
		Vector3 oldStartCameraPos = m_startCameraPos;
		Vector3 newStartCameraPos = new Vector3(nearCameraPos);
		// Linear interpolation: with 25 both y and z are 2.5 + 0.25·2.5 = 3.125; with 100 they
		// reach the far values of 5.
		newStartCameraPos.y = nearCameraPos.y + m_distanceProp * 0.01 * (farCameraPos.y - nearCameraPos.y);
		newStartCameraPos.z = nearCameraPos.z + m_distanceProp * 0.01 * (farCameraPos.z - nearCameraPos.z);
		// A separate copy is stored because subtract below changes newStartCameraPos.
		m_startCameraPos = new Vector3(newStartCameraPos);
		
		initMaxMinCameraPos();
		updateDistanceToSpace();
		// Moves the target by the same shift, keeping any sensor or scroll offset the user had.
		m_cameraPos.add(newStartCameraPos.subtract(oldStartCameraPos));
	}
	
	private void initMaxMinCameraPos() {
		m_maxCameraPos = new Vector3( 1, 1, 0);
		m_minCameraPos = new Vector3(-1, -1, 0);
		m_maxCameraPos.add(m_startCameraPos);
		m_minCameraPos.add(m_startCameraPos);
	}

	private void setAsteroidsVisible(boolean visible) {
		// Skips the loop when visibility already matches.
		if (m_showAsteroids == visible) return;
		m_showAsteroids = visible;
		for (Object3D obj : m_asteroids) {
			obj.setVisible(visible);
		}
	}
}
