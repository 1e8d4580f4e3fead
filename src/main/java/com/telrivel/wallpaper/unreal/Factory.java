/*
 * Static builders for the scene's planet, moon, sun, rings, atmosphere, lens and asteroid objects.
 * Each textured builder creates a primitive, gives it a Material with black ambient colour (white
 * for the sun) and zero colour influence so textures alone colour it, and returns null when a
 * texture fails to load, so callers must check the result. Planet, rings, moon and sun all receive
 * the same -23.44 degree turn about (-1, 0, 1), keeping their tilts aligned.
 */
package com.telrivel.wallpaper.unreal;

import java.util.Random;

import rajawali.Object3D;
import rajawali.animation.Animation3D;
import rajawali.animation.RotateAnimation3D;
import rajawali.animation.TranslateAnimation3D;
import rajawali.materials.Material;
import rajawali.materials.methods.DiffuseMethod;
import rajawali.materials.methods.SpecularMethod;
import rajawali.materials.textures.ATexture;
import rajawali.materials.textures.NormalMapTexture;
import rajawali.materials.textures.Texture;
import rajawali.math.vector.Vector3;
import rajawali.primitives.Plane;
import rajawali.primitives.PointSprite;
import rajawali.primitives.Sphere;

public class Factory {
	public static Sphere createPlanetSphere(int planetTexId, int normalTexId, Vector3 position) {
		Sphere planetSphere = null;
		
		try {
			// Radius 1.5 with 32 by 32 segments; the second id supplies the normal map, and white
			// Phong specular with exponent 300 adds highlights.
			planetSphere = new Sphere(1.5f, 32, 32);
			planetSphere.setPosition(position);
			Material material = new Material();
			material.enableLighting(true);
			material.addTexture(new Texture("planet", planetTexId));
			material.addTexture(new NormalMapTexture("planetNormal", normalTexId));
			material.setDiffuseMethod(new DiffuseMethod.Lambert());
			material.setSpecularMethod(new SpecularMethod.Phong(0xffffff, 300));
			material.setAmbientColor(new float[] {0f, 0f, 0f});
			material.setColorInfluence(0f);
			planetSphere.setMaterial(material);
			planetSphere.rotateAround(new Vector3(-1, 0, 1), -23.44);
		} catch (ATexture.TextureException e) {
			e.printStackTrace();
			planetSphere = null;
		}		
		
		return planetSphere;
	}
	
	public static PointSprite createAtmosphere(int atmosphereTex, float radius) {
		PointSprite atmosphereSphere = null;
		final float increase = 2.05f;
		// The sprite is 2.05 times the given radius on each side; for radius 1.5 that is 3.075.
		float atmosphereRadius = radius * increase;
		
		try {
			atmosphereSphere = new PointSprite(atmosphereRadius, atmosphereRadius);
			Material material = new Material();
			material.setAmbientColor(new float[] {0f, 0f, 0f});
			material.enableLighting(true);
			material.addTexture(new Texture("atmosphere", atmosphereTex, true));
			material.setDiffuseMethod(new DiffuseMethod.Lambert());
			material.setColorInfluence(0f);
			atmosphereSphere.setMaterial(material);
			atmosphereSphere.setTransparent(true);
		} catch (ATexture.TextureException e) {
			e.printStackTrace();
			atmosphereSphere = null;
		}		
		
		return atmosphereSphere;
	}
	
	public static LensFlares.Lens createLens(int lensTex, float lensRadius, float x) {
		LensFlares.Lens lens = null;
		final float increase = 2.0f;
		// Scaled by 2, so lensRadius 0.5 gives a 1.0 square; lighting is off, so scene lights do
		// not shade it.
		float radius = lensRadius * increase;
		
		try {
			lens = new LensFlares.Lens(radius, radius, x);
			Material material = new Material();
			material.setAmbientColor(new float[] {0f, 0f, 0f});
			material.enableLighting(false);
			material.addTexture(new Texture("lens", lensTex, true));
			material.setDiffuseMethod(new DiffuseMethod.Lambert());
			material.setColorInfluence(0f);
			lens.setMaterial(material);
			lens.setTransparent(true);
		} catch (ATexture.TextureException e) {
			e.printStackTrace();
			lens = null;
		}	
		
		return lens;
	}

	public static Plane createRings(int ringsTex, float radius) {
		Plane rings = null;
		final float increase = 2.05f;
		// Same 2.05 factor as the atmosphere, on a single-segment plane facing the Y axis.
		float ringsRadius = radius * increase;
		
		try {
			rings = new Plane(ringsRadius, ringsRadius, 1, 1, Vector3.Axis.Y);
			Material material = new Material();
			material.setAmbientColor(new float[] {0f, 0f, 0f});
			material.enableLighting(true);
			material.addTexture(new Texture("rings", ringsTex, true));
			// The normal map is always rings_normal, whatever ringsTex is.
			material.addTexture(new NormalMapTexture("ringsNormal", R.drawable.rings_normal));
			material.setDiffuseMethod(new DiffuseMethod.Lambert());
			material.setColorInfluence(0f);
			rings.setMaterial(material);
			rings.setTransparent(true);
			rings.rotateAround(new Vector3(-1, 0, 1), -23.44);			
		} catch (ATexture.TextureException e) {
			e.printStackTrace();
			rings = null;
		}
		
		return rings;
	}
	
	public static Sphere createMoonSphere(int moonTexId, Vector3 position) {
		Sphere moonSphere = null;
		
		try {
			// A third of the planet's radius and without specular, so it only gets diffuse light.
			moonSphere = new Sphere(0.5f, 32, 32);
			moonSphere.setPosition(position);
			Material material = new Material();
			material.enableLighting(true);
			material.addTexture(new Texture("moon", moonTexId));
			material.setDiffuseMethod(new DiffuseMethod.Lambert());
			material.setAmbientColor(new float[] {0f, 0f, 0f});
			material.setColorInfluence(0f);
			moonSphere.setMaterial(material);
			moonSphere.rotateAround(new Vector3(-1, 0, 1), -23.44);
		} catch (ATexture.TextureException e) {
			e.printStackTrace();
			moonSphere = null;
		}		
		
		return moonSphere;
	}
	
	public static Sphere createSunSphere(int sunTex, Vector3 position) {
		Sphere sunSphere = null;
		
		try {
			// Lighting is never enabled and ambient is white, so it stays fully lit from any side.
			sunSphere = new Sphere(0.5f, 32, 32);
			sunSphere.setPosition(position);
			Material material = new Material();
			material.addTexture(new Texture("sun_atm", sunTex, true));
			material.setDiffuseMethod(new DiffuseMethod.Lambert());
			material.setSpecularMethod(new SpecularMethod.Phong(0xffffff, 400));
			material.setAmbientColor(new float[] {1f, 1f, 1f});
			material.setColorInfluence(0f);
			sunSphere.setMaterial(material);
			sunSphere.rotateAround(new Vector3(-1, 0, 1), -23.44);
		} catch (ATexture.TextureException e) {
			e.printStackTrace();
			sunSphere = null;
		}
		
		return sunSphere;
	}
	
	public static PointSprite createSunRays(int raysTex, float radius) {
		PointSprite raysSphere = null;
		final float increase = 2.05f;
		// Sized 2.05 times the radius like the atmosphere, also unlit.
		float raysRadius = radius * increase;
		
		try {
			raysSphere = new PointSprite(raysRadius, raysRadius);
			Material material = new Material();
			material.setAmbientColor(new float[] {0f, 0f, 0f});
			material.addTexture(new Texture("atmosphere", raysTex, true));
			material.setDiffuseMethod(new DiffuseMethod.Lambert());
			material.setColorInfluence(0f);
			raysSphere.setMaterial(material);
			raysSphere.setTransparent(true);
		} catch (ATexture.TextureException e) {
			e.printStackTrace();
			raysSphere = null;
		}	
		
		return raysSphere;
	}
	
	/**
	 * Configures and returns the passed object itself rather than a copy, starting it at (-20, 20,
	 * -20) with scale in (0.35, 0.6] and a tilt between -45 and 45 degrees about a random axis
	 * with components in (-1, 1].
	 */
	public static Object3D createAsteroid(Object3D asteroid, Material material, Renderer renderer, long offset) {
		// A new Random per call gives each asteroid its own values.
		Random random = new Random();
		
		asteroid.setPosition(new Vector3(-20, 20, -20));
		asteroid.setScale(0.6 - 0.25 * random.nextDouble());
		asteroid.setMaterial(material);
		asteroid.rotateAround(
				new Vector3(1 - 2 * random.nextFloat(), 1 - 2 * random.nextFloat(), 1 - 2 * random.nextFloat()),
				45 - 45 * 2 * random.nextDouble());		
		
		// Moving animation
		TranslateAnimation3D translateAnim = new TranslateAnimation3D(
				new Vector3(-10 + 2 * random.nextFloat(), -10 + 4 * random.nextFloat(), 5 + 2 * random.nextFloat()),
				new Vector3(30 - 2 * random.nextFloat(), -5 - 4 * random.nextFloat(), -20 - 2 * random.nextFloat()));
		// The path runs from about x -10..-8, y -10..-6, z 5..7 to x 28..30, y -9..-5, z -22..-20,
		// taking 20000 ms and repeating forever; the offset delay lets callers stagger several
		// asteroids along the same loop.
		translateAnim.setDuration(20000);
		translateAnim.setDelay(offset);
		translateAnim.setRepeatMode(Animation3D.RepeatMode.INFINITE);
		translateAnim.setTransformable3D(asteroid);
		renderer.registerAnimation(translateAnim);
		translateAnim.play();
		
		// Rotation animation
		RotateAnimation3D rotateAnim = new RotateAnimation3D(new Vector3(1 - 2 * random.nextFloat(),
				1 - 2 * random.nextFloat(), 1 - 2 * random.nextFloat()), 360);
		// Independent of the travel, it spins a full turn every 5000 ms about its own random axis,
		// also forever.
		rotateAnim.setDuration(5000);
		rotateAnim.setRepeatMode(Animation3D.RepeatMode.INFINITE);
		rotateAnim.setTransformable3D(asteroid);
		renderer.registerAnimation(rotateAnim);
		rotateAnim.play();
		
		return asteroid;
	}
}
