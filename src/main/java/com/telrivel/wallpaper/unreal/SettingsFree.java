/*
 * Restricts the settings screen of the free build: only the VENUS, PLUTO and CUSTOM planet types
 * stay selectable, and picking any other planet or theme resets that spinner and opens the app's
 * store listing through a market: URI. Both handlers read the selected TypeInfo and use its type
 * to index PlanetType.values(), so that type must be an enum ordinal.
 */
package com.telrivel.wallpaper.unreal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

public class SettingsFree extends Settings {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onPlanetSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
		int themePos = ((TypeInfo)m_themeSpinner.getSelectedItem()).getType();
		PlanetType themeType = PlanetType.values()[themePos];
		int planetPos = ((TypeInfo)m_planetSpinner.getSelectedItem()).getType();
		PlanetType planetType = PlanetType.values()[planetPos];
		// A fixed theme that no longer matches the chosen planet is switched to CUSTOM;
		// setSelection takes a spinner position, which is taken here from getValue().
		if (themeType != PlanetType.CUSTOM && themeType != planetType) {
			m_themeSpinner.setSelection(PlanetType.CUSTOM.getValue());
		}
		if (planetType != PlanetType.VENUS && planetType != PlanetType.PLUTO && planetType != PlanetType.CUSTOM) {
			m_planetSpinner.setSelection(PlanetType.VENUS.getValue());
			goToPaidApp();
		}
	}

	@Override
	protected void onThemeSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
		int themePos = ((TypeInfo)m_themeSpinner.getSelectedItem()).getType();
		PlanetType type = PlanetType.values()[themePos];
        if (type != PlanetType.VENUS && type != PlanetType.PLUTO && type != PlanetType.CUSTOM) {
            type = PlanetType.CUSTOM;
            m_themeSpinner.setSelection(PlanetType.CUSTOM.getValue());
            goToPaidApp();
        }
        // After the reset above, type is CUSTOM, so a locked theme never applies presets; an
        // allowed theme copies its planet, nebulae, satellite and rings into the other spinners.
        if (type != PlanetType.CUSTOM) {
            m_planetSpinner.setSelection(type.getValue());
            m_nebulaLeftSpinner.setSelection(getLeftNebula(type));
            m_nebulaRightSpinner.setSelection(getRightNebula(type));
            m_satelliteSpinner.setSelection(getSatellite(type));
            m_ringsSpinner.setSelection(getRings(type));
        }
    }

    private void goToPaidApp() {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        marketIntent.setData(Uri.parse("market://details?id=com.example.wallpaper.unreal"));
        startActivity(marketIntent);
    }
}
