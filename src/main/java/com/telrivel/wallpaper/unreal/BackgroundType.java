/*
 * Background colour choices, each carrying a fixed integer code from zero to three.
 */
package com.telrivel.wallpaper.unreal;

public enum BackgroundType {	
	BLUE(0),
	PURPLE(1),
	RED(2),
	ORANGE(3);
	
	private final int value;
	BackgroundType(int value) {
		this.value = value;
	}
	
	public int getValue() {
		return this.value;
	}
}
