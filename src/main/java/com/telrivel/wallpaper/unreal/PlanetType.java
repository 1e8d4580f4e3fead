/*
 * Planet and theme choices, each with an int value equal to its position; CUSTOM, last, is the
 * theme whose parts were picked by hand.
 */
package com.telrivel.wallpaper.unreal;

public enum PlanetType {
	MERCURY(0),
	VENUS(1),
	EARTH(2),
	MARS(3),
	JUPITER(4),
	SATURN(5),
	URANUS(6),
	NEPTUNE(7),
	PLUTO(8),
	CUSTOM(9);
	
	private final int value;
	PlanetType(int value) {
		this.value = value;
	}
	
	public int getValue() {
		return this.value;
	}
}
