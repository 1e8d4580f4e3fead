/*
 * Satellite choices with int values matching their ordinals, so values()[value] returns the same
 * constant; NONE is position zero.
 */
package com.telrivel.wallpaper.unreal;

public enum SatelliteType {
          NONE      (0)
        , MOON      (1)
        , EUROPA    (2)
        , IO        (3)
        , CALLISTO  (4)
        , GANYMEDE  (5)
    ;

    private final int value;

    SatelliteType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
