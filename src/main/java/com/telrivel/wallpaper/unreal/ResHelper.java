/*
 * Maps the wallpaper's enum choices (background, planet, satellite, rings) to drawable resource
 * ids, and turns stored int preferences back into those enums before mapping them. It also flags
 * an object's material textures for recycling. The lookup methods are pure switches. The
 * preference methods read SharedPreferences, index the enum's values() array with the stored int,
 * then delegate to the matching switch.
 */
package com.telrivel.wallpaper.unreal;

import android.content.SharedPreferences;

import rajawali.Object3D;
import rajawali.materials.textures.ATexture;

public class ResHelper {
    /**
     * Returns -1 when the type matches none of the four listed cases; a null argument throws
     * NullPointerException from the enum switch.
     */
    public static int getSpaceResId(BackgroundType spaceType) {
        int resId = -1;

        switch (spaceType) {
            case BLUE:
                resId = R.drawable.space_blue;
                break;
            case PURPLE:
                resId = R.drawable.space_purple;
                break;
            case RED:
                resId = R.drawable.space_red;
                break;
            case ORANGE:
                resId = R.drawable.space_orange;
                break;
        }

        return resId;
    }

    public static int getPlanetResId(PlanetType planetType) {
        int resId = -1;

        switch (planetType) {
            case MERCURY:
                resId = R.drawable.mercury;
                break;
            case VENUS:
                resId = R.drawable.venus;
                break;
            case EARTH:
                resId = R.drawable.earth;
                break;
            case MARS:
                resId = R.drawable.mars;
                break;
            case JUPITER:
                resId = R.drawable.jupiter;
                break;
            case SATURN:
                resId = R.drawable.saturn;
                break;
            case URANUS:
                resId = R.drawable.uranus;
                break;
            case NEPTUNE:
                resId = R.drawable.neptune;
                break;
            case PLUTO:
                resId = R.drawable.pluto;
                break;
        }

        return resId;
    }

    /**
     * Uses the same planet order as getPlanetResId, giving the normal map that pairs with each
     * planet texture; -1 for any unlisted type.
     */
    public static int getPlanetNormalResId(PlanetType planetType) {
        int resId = -1;

        switch (planetType) {
            case MERCURY:
                resId = R.drawable.mercury_normal;
                break;
            case VENUS:
                resId = R.drawable.venus_normal;
                break;
            case EARTH:
                resId = R.drawable.earth_normal;
                break;
            case MARS:
                resId = R.drawable.mars_normal;
                break;
            case JUPITER:
                resId = R.drawable.jupiter_normal;
                break;
            case SATURN:
                resId = R.drawable.saturn_normal;
                break;
            case URANUS:
                resId = R.drawable.uranus_normal;
                break;
            case NEPTUNE:
                resId = R.drawable.neptune_normal;
                break;
            case PLUTO:
                resId = R.drawable.pluto_normal;
                break;
        }

        return resId;
    }

    public static int getAtmosphereResId(PlanetType planetType) {
        int resId = -1;

        // Planets share three atmosphere drawables: red for Mercury, Mars, Jupiter and Saturn,
        // yellow for Venus, and the plain one for the rest.
        switch (planetType) {
            case MERCURY:
            case MARS:
            case JUPITER:
            case SATURN:
                resId = R.drawable.atmosphere_red;
                break;
            case VENUS:
                resId = R.drawable.atmosphere_yellow;
                break;
            case EARTH:
            case URANUS:
            case NEPTUNE:
            case PLUTO:
                resId = R.drawable.atmosphere;
                break;
        }

        return resId;
    }

    public static int getSatelliteResId(SatelliteType type) {
        // Starts from the moon drawable, so MOON and NONE both return it; no satellite type ever
        // yields -1.
        int resId = R.drawable.moon;

        switch (type) {
            case MOON:
                break;
            case EUROPA:
                resId = R.drawable.europa;
                break;
            case IO:
                resId = R.drawable.io;
                break;
            case CALLISTO:
                resId = R.drawable.callisto;
                break;
            case GANYMEDE:
                resId = R.drawable.ganymede;
                break;
        }

        return resId;
    }

    public static int getRingsResId(RingsType type) {
        // Defaults to the Saturn rings drawable, so NONE returns it too; only URANUS_RINGS changes
        // the result.
        int resId = R.drawable.rings_saturn;

        switch (type) {
            case SATURN_RINGS:
                break;
            case URANUS_RINGS:
                resId = R.drawable.rings_uranus;
                break;
        }

        return resId;
    }

    /**
     * Marks every texture on the object's material with shouldRecycle(true); a null object,
     * material or texture list makes it a no-op. It returns nothing.
     */
    public static void shouldRecycleTexture(Object3D obj) {
        if (obj != null && obj.getMaterial() != null && obj.getMaterial().getTextureList()!= null) {
            for (ATexture texture : obj.getMaterial().getTextureList()) {
                texture.shouldRecycle(true);
            }
        }
    }

    public static int getPrefNebulaTopResId(SharedPreferences prefs) {
        // The stored int is used as an index into values(), so it must equal the enum's ordinal; a
        // missing key falls back to BLUE's getValue(), and an out-of-range int throws
        // ArrayIndexOutOfBoundsException.
        int spaceTypePos = prefs.getInt(Service.PREF_NEBULA_TOP, BackgroundType.BLUE.getValue());
        BackgroundType spaceType = BackgroundType.values()[spaceTypePos];

        return getSpaceResId(spaceType);
    }

    public static int getPrefNebulaDownResId(SharedPreferences prefs) {
        // Same lookup as the top nebula but defaulting to RED, so with no saved preference the top
        // and bottom use different drawables (space_blue and space_red).
        int spaceTypePos = prefs.getInt(Service.PREF_NEBULA_DOWN, BackgroundType.RED.getValue());
        BackgroundType spaceType = BackgroundType.values()[spaceTypePos];

        return getSpaceResId(spaceType);
    }

    public static int getPrefAtmosphereResId(SharedPreferences prefs) {
        // All three planet lookups read the same PREF_PLANET key and VENUS default, so atmosphere,
        // texture and normal map always come from one planet; with no saved value this returns
        // atmosphere_yellow through the VENUS case.
        int planetTypePos = prefs.getInt(Service.PREF_PLANET, PlanetType.VENUS.getValue());
        PlanetType planetType = PlanetType.values()[planetTypePos];

        return getAtmosphereResId(planetType);
    }

    public static int getPrefPlanetResId(SharedPreferences prefs) {
        int planetTypePos = prefs.getInt(Service.PREF_PLANET, PlanetType.VENUS.getValue());
        PlanetType planetType = PlanetType.values()[planetTypePos];

        return getPlanetResId(planetType);
    }

    public static int getPrefPlanetNormalResId(SharedPreferences prefs) {
        int planetTypePos = prefs.getInt(Service.PREF_PLANET, PlanetType.VENUS.getValue());
        PlanetType planetType = PlanetType.values()[planetTypePos];

        return getPlanetNormalResId(planetType);
    }
}
