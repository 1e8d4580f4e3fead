/*
 * Stand-in for the rajawali 3D engine: a texture made from one drawable resource, decoded into a
 * Bitmap (ARGB_8888 when transparent, else RGB_565).
 */
package rajawali.materials.textures;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import rajawali.renderer.RajawaliRenderer;

public abstract class ASingleTexture extends ATexture {
	protected int mResourceId;
	protected boolean mTransparent;
	protected Bitmap mBitmap;

	protected ASingleTexture(String textureName, int resourceId, boolean transparent) throws TextureException {
		super(textureName);
		setResourceId(resourceId, transparent);
		load();
	}

	/** Takes the new resource; the texture manager loads it. */
	public void setResourceId(int resourceId, boolean transparent) {
		mResourceId = resourceId;
		mTransparent = transparent;
	}

	public int getResourceId() {
		return mResourceId;
	}

	public Bitmap getBitmap() {
		return mBitmap;
	}

	void load() throws TextureException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = mTransparent ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
		Bitmap bitmap;
		try {
			bitmap = BitmapFactory.decodeResource(RajawaliRenderer.getAppContext().getResources(), mResourceId, options);
		} catch (Resources.NotFoundException e) {
			bitmap = null;
		}
		if (bitmap == null)
			throw new TextureException("Texture " + mTextureName + ": resource " + mResourceId + " does not decode");
		mBitmap = bitmap;
	}
}
