/*
 * Stand-in for the rajawali 3D engine: the scene's lights, children and camera.
 */
package rajawali.scene;

import java.util.ArrayList;

import rajawali.Camera;
import rajawali.Object3D;
import rajawali.lights.ALight;

public class RajawaliScene {
	private final ArrayList<ALight> mLights = new ArrayList<ALight>();
	private final ArrayList<Object3D> mChildren = new ArrayList<Object3D>();
	/**
	 * The scene keeps this one camera for its whole life, unlike rajawali, which can switch
	 * cameras.
	 */
	private final Camera mCamera = new Camera();

	public void addLight(ALight light) {
		mLights.add(light);
	}

	public ArrayList<ALight> getLights() {
		return new ArrayList<ALight>(mLights);
	}

	public void addChild(Object3D child) {
		mChildren.add(child);
	}

	public ArrayList<Object3D> getChildrenCopy() {
		return new ArrayList<Object3D>(mChildren);
	}

	public Camera getCamera() {
		return mCamera;
	}
}
