/*
 * Ring choices for the planet, each with an int value equal to its ordinal position.
 */
package com.telrivel.wallpaper.unreal;

public enum RingsType {
          NONE(0)
        , SATURN_RINGS(1)
        , URANUS_RINGS(2)
    ;

    private final int value;

    RingsType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
