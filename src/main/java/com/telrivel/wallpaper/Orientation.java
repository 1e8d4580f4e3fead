/*
 * Screen orientations used to choose how gyroscope axes are remapped.
 */
package com.telrivel.wallpaper;

public enum Orientation {
	Landscape,
	Portrait,
	LandscapeReverse,
	PortraitReverse
}
