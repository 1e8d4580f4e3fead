/*
 * Callbacks for an Animation3D's start, end and repeat, and for updates carrying the interpolated
 * time.
 */
package rajawali.animation;

public interface IAnimation3DListener {
	public void onAnimationStart(Animation3D animation);
	public void onAnimationEnd(Animation3D animation);
	public void onAnimationRepeat(Animation3D animation);
	public void onAnimationUpdate(Animation3D animation, double interpolatedTime);
}
