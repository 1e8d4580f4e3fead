/*
 * Runs the settings screen for the space wallpaper. It fills six spinners with choice lists,
 * restores every control from a private SharedPreferences file in onCreate, and writes them all
 * back under the same keys in onStop. The theme spinner ties the others together: picking a planet
 * theme pushes that theme's preset planet, nebulae, satellite and rings into the other spinners
 * through the get* lookups, while moving any of those away from the preset switches the theme to
 * CUSTOM. Spinner positions, TypeInfo type values and enum values are treated as the same number
 * throughout, so each list must stay in enum order.
 */
package com.telrivel.wallpaper.unreal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * @class Class which controls Settings activity, is responsible for
 * customizing UnrealSpace.
 */
public class Settings extends Activity implements OnClickListener {

    /**
     * Each spinner saves and restores its selected position, not its TypeInfo object, so the
     * preferences hold list indexes.
     */
    protected Spinner m_planetSpinner;
    protected Spinner m_themeSpinner;
    protected Spinner m_nebulaLeftSpinner;
    protected Spinner m_nebulaRightSpinner;
    protected Spinner m_satelliteSpinner;
    protected Spinner m_ringsSpinner;
    /**
     * Each check box maps to one boolean preference key that defaults to true when absent.
     */
    private CheckBox m_sunCheckBox;
    private CheckBox m_lensesCheckBox;
    private CheckBox m_asteroidsCheckBox;
    private CheckBox m_starsCheckBox;
    /**
     * Progress is saved under view_distance and defaults to 25 on a first launch.
     */
    private SeekBar m_distanceSeekBar;
    private CheckBox m_floatingCamera;
    private CheckBox m_scrollCheckBox;
    private CheckBox m_rotationCheckBox;
    private CheckBox m_gyroscopeCheckBox;
    private TextView m_about;

    /**
     * Rebuilt on every tap of the about text, so only the most recent builder is kept here.
     */
    AlertDialog.Builder m_aboutDialog;
    /**
     * Holds this activity so that anonymous listeners, where this names the listener, can pass it
     * as a Context. It is set first in onCreate, before the listener that reads it is registered.
     */
    Settings m_instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        m_instance = this;

        // Must run before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.activity_settings);

        m_themeSpinner = findViewById(R.id.spinnerTheme);
        m_planetSpinner = findViewById(R.id.spinnerPlanet);
        m_nebulaLeftSpinner = findViewById(R.id.spinnerNebulaLeft);
        m_nebulaRightSpinner = findViewById(R.id.spinnerNebulaRight);
        m_satelliteSpinner = findViewById(R.id.spinnerSatellite);
        m_ringsSpinner = findViewById(R.id.spinnerRings);
        m_sunCheckBox = findViewById(R.id.CheckBoxShowSun);
        m_lensesCheckBox = findViewById(R.id.CheckBoxShowLensFlares);
        m_asteroidsCheckBox = findViewById(R.id.CheckBoxShowAsteroids);
        m_starsCheckBox = findViewById(R.id.CheckBoxShootingStars);
        m_distanceSeekBar = findViewById(R.id.seekBarViewDistance);
        m_floatingCamera = findViewById(R.id.CheckBoxFloatingCamera);
        m_scrollCheckBox = findViewById(R.id.checkBoxHomeScroll);
        m_rotationCheckBox = findViewById(R.id.checkBoxHomeRotation);
        m_gyroscopeCheckBox = findViewById(R.id.checkBoxGyroscope);
        m_about = findViewById(R.id.textAbout);

        // All three buttons share this activity's onClick, which tells them apart by view id.
        Button fiveStars = findViewById(R.id.button5Stars);
        fiveStars.setOnClickListener(this);
        Button feedback = findViewById(R.id.buttonFeedback);
        feedback.setOnClickListener(this);
        Button facebook = findViewById(R.id.buttonFacebook);
        facebook.setOnClickListener(this);

        //create themes array
        TypeAdapter typeAdapter = new TypeAdapter(this, android.R.layout.simple_spinner_item,
                createThemesList());
        m_themeSpinner.setAdapter(typeAdapter);

        //create planets array
        typeAdapter = new TypeAdapter(this, android.R.layout.simple_spinner_item,
                createPlanetsList());
        m_planetSpinner.setAdapter(typeAdapter);

        //create backgrounds array
        typeAdapter = new TypeAdapter(this, android.R.layout.simple_spinner_item,
                createBackgroundList());
        // Each nebula spinner gets its own list and adapter from a separate createBackgroundList
        // call.
        m_nebulaLeftSpinner.setAdapter(typeAdapter);

        typeAdapter = new TypeAdapter(this, android.R.layout.simple_spinner_item,
                createBackgroundList());
        m_nebulaRightSpinner.setAdapter(typeAdapter);

        //create satellites array
        typeAdapter = new TypeAdapter(this, android.R.layout.simple_spinner_item,
                createSatelliteList());
        m_satelliteSpinner.setAdapter(typeAdapter);

        //create rings array
        typeAdapter = new TypeAdapter(this, android.R.layout.simple_spinner_item,
                createRingsList());
        m_ringsSpinner.setAdapter(typeAdapter);

        //load saved settings
        final SharedPreferences settings = getSharedPreferences("com.telrivel.wallpaper.unreal.prefs",
                Context.MODE_PRIVATE);
        // Stored values are list positions. The defaults form the Venus theme with its exact
        // preset (BLUE left, RED right, EUROPA, no rings, per the get* methods), so a first launch
        // shows a consistent theme rather than one that a listener would switch to CUSTOM. The
        // listeners are registered only after all of these calls.
        m_themeSpinner.setSelection(settings.getInt("theme", PlanetType.VENUS.getValue()));
        m_planetSpinner.setSelection(settings.getInt("planet", PlanetType.VENUS.getValue()));
        m_nebulaLeftSpinner.setSelection(settings.getInt("nebula_top", BackgroundType.BLUE.getValue()));
        m_nebulaRightSpinner.setSelection(settings.getInt("nebula_down", BackgroundType.RED.getValue()));
        m_satelliteSpinner.setSelection(settings.getInt("satellite", SatelliteType.EUROPA.getValue()));
        m_ringsSpinner.setSelection(settings.getInt("rings", RingsType.NONE.getValue()));
        m_sunCheckBox.setChecked(settings.getBoolean("show_sun", true));
        m_lensesCheckBox.setChecked(settings.getBoolean("show_lenses", true));
        m_asteroidsCheckBox.setChecked(settings.getBoolean("show_asteroids", true));
        m_starsCheckBox.setChecked(settings.getBoolean("shooting_stars", true));
        // With no saved value the seek bar starts at 25.
        m_distanceSeekBar.setProgress(settings.getInt("view_distance", 25));
        m_floatingCamera.setChecked(settings.getBoolean("floating_camera", true));
        m_scrollCheckBox.setChecked(settings.getBoolean("home_scroll", true));
        m_rotationCheckBox.setChecked(settings.getBoolean("home_rotation", true));
        m_gyroscopeCheckBox.setChecked(settings.getBoolean("gyroscope", true));

        //add theme listener
        setThemeListener();

        //add planet listener
        setPlanetListener();

        //add top backgound listener
        setLeftNebulaListener();

        //add down background listener
        setRightNebulaListener();

        //add satellite listener
        setSatelliteListener();

        //add rings listener
        setRingsListener();

        //add about section listener
        setAboutListener();
    }

    /**
     * Tapping the about text shows a dialog whose body is the about string with its links made
     * clickable.
     */
    private void setAboutListener() {
        m_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new TextView is built on each tap, so a dialog never reuses a view that
                // already has a parent.
                TextView message = new TextView(m_instance);
                String text = getString(R.string.about_text);
                final SpannableString s =  new SpannableString(text);
                // Linkify turns web URLs and email addresses in the text into link spans. The
                // LinkMovementMethod set below is what makes those spans respond to taps inside
                // the TextView.
                Linkify.addLinks(s, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
                message.setText(s);
                message.setMovementMethod(LinkMovementMethod.getInstance());
                m_aboutDialog = new AlertDialog.Builder(m_instance).setTitle(R.string.about_low)
                        .setView(message)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    // Nothing to do here: AlertDialog dismisses itself when one of
                                    // its buttons is pressed.
                                    public void onClick(DialogInterface dialog, int whichButton) {

                                    }
                                })
                        .setIcon(R.drawable.ic_launcher);
                m_aboutDialog.show();
            }
        });
    }

    private void setLeftNebulaListener() {
        m_nebulaLeftSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
                                       int position, long id) {
                // The theme index comes from the spinner position here, while onPlanetSelected
                // uses getType(). The two agree only while positions equal type values. Example:
                // theme MARS has a PURPLE left preset, so choosing RED moves the theme to CUSTOM.
                int selected = m_themeSpinner.getSelectedItemPosition();
                PlanetType theme = PlanetType.values()[selected];
                selected = ((TypeInfo) m_nebulaLeftSpinner.getSelectedItem()).getType();
                // Because of the short-circuit &&, a CUSTOM theme skips the preset lookup and
                // accepts any nebula.
                if (theme != PlanetType.CUSTOM && selected != getLeftNebula(theme)) {
                    m_themeSpinner.setSelection(PlanetType.CUSTOM.getValue());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    private void setRightNebulaListener() {
        m_nebulaRightSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
                                       int position, long id) {
                // Same check against the right-hand preset. Example: theme EARTH expects PURPLE,
                // so picking BLUE switches the theme to CUSTOM.
                int selected = m_themeSpinner.getSelectedItemPosition();
                PlanetType theme = PlanetType.values()[selected];
                selected = ((TypeInfo) m_nebulaRightSpinner.getSelectedItem()).getType();
                if (theme != PlanetType.CUSTOM && selected != getRightNebula(theme)) {
                    m_themeSpinner.setSelection(PlanetType.CUSTOM.getValue());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    private void setPlanetListener() {
        m_planetSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
                                       int position, long id) {
                // Delegates to the protected method so that the comparison can be overridden
                // without replacing the listener.
                onPlanetSelected(parentView, selectedItemView, position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    /**
     * Switches the theme to custom when the chosen planet differs from the theme's planet.
     */
    protected void onPlanetSelected(AdapterView<?> parentView, View selectedItemView,
                                    int position, long id) {
        // Both theme and planet are mapped through PlanetType.values(). The planet list has no
        // CUSTOM entry, so planet is never CUSTOM. Example: with theme JUPITER, picking Mars gives
        // MARS ≠ JUPITER, and the theme becomes CUSTOM.
        int selected = ((TypeInfo) m_themeSpinner.getSelectedItem()).getType();
        PlanetType theme = PlanetType.values()[selected];
        selected = ((TypeInfo) m_planetSpinner.getSelectedItem()).getType();
        PlanetType planet = PlanetType.values()[selected];
        if (theme != PlanetType.CUSTOM && theme != planet) {
            // Selecting CUSTOM leads to onThemeSelected, which does nothing for CUSTOM, so the
            // other spinners keep their current choices.
            m_themeSpinner.setSelection(PlanetType.CUSTOM.getValue());
        }
    }

    private void setThemeListener() {
        m_themeSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
                                       int position, long id) {
                onThemeSelected(parentView, selectedItemView, position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    /**
     * Applies the preset planet, nebulae, satellite and rings of a non-custom theme.
     */
    protected void onThemeSelected(AdapterView<?> parentView, View selectedItemView,
                                   int position, long id) {
        // For a preset theme, the five setSelection calls below lead to the other spinners'
        // listeners. Each of those checks only its own spinner against this same preset, so the
        // values match and the theme stays selected. Example: SATURN selects planet SATURN, ORANGE
        // on both sides, GANYMEDE and Saturn rings.
        int selected = ((TypeInfo) m_themeSpinner.getSelectedItem()).getType();
        PlanetType theme = PlanetType.values()[selected];
        if (theme != PlanetType.CUSTOM) {
            // The theme's value doubles as the planet position, since the planet list repeats the
            // theme list in the same order without CUSTOM.
            m_planetSpinner.setSelection(theme.getValue());
            m_nebulaLeftSpinner.setSelection(getLeftNebula(theme));
            m_nebulaRightSpinner.setSelection(getRightNebula(theme));
            m_satelliteSpinner.setSelection(getSatellite(theme));
            m_ringsSpinner.setSelection(getRings(theme));
        }
    }

    private void setSatelliteListener() {
        m_satelliteSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
                                       int position, long id) {
                // Example: theme PLUTO expects CALLISTO, so picking the moon entry switches the
                // theme to CUSTOM.
                int selected = m_themeSpinner.getSelectedItemPosition();
                PlanetType theme = PlanetType.values()[selected];
                selected = ((TypeInfo) m_satelliteSpinner.getSelectedItem()).getType();
                if (theme != PlanetType.CUSTOM && selected != getSatellite(theme)) {
                    m_themeSpinner.setSelection(PlanetType.CUSTOM.getValue());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    private void setRingsListener() {
        m_ringsSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
                                       int position, long id) {
                // Only SATURN and URANUS expect rings, so adding rings to any other preset, or
                // removing them from those two, switches the theme to CUSTOM.
                int selected = m_themeSpinner.getSelectedItemPosition();
                PlanetType theme = PlanetType.values()[selected];
                selected = ((TypeInfo) m_ringsSpinner.getSelectedItem()).getType();
                if (theme != PlanetType.CUSTOM && selected != getRings(theme)) {
                    m_themeSpinner.setSelection(PlanetType.CUSTOM.getValue());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    /**
     * @param type planet type
     * @return left nebula background type for the planet type
     */
    protected int getLeftNebula(PlanetType type) {
        // Starts from BLUE, which the default branch keeps, so CUSTOM or any type not listed gets
        // BLUE. The returned value is used directly as a nebula spinner position. Example: JUPITER
        // → ORANGE.
        BackgroundType returnType = BackgroundType.BLUE;
        switch (type) {
            case MERCURY:
                returnType = BackgroundType.RED;
                break;
            case VENUS:
            case EARTH:
            case NEPTUNE:
                returnType = BackgroundType.BLUE;
                break;
            case MARS:
            case URANUS:
            case PLUTO:
                returnType = BackgroundType.PURPLE;
                break;
            case JUPITER:
            case SATURN:
                returnType = BackgroundType.ORANGE;
                break;
            default:
                break;
        }
        return returnType.getValue();
    }

    /**
     * @param type planet type
     * @return right nebula background type for the planet type
     */
    protected int getRightNebula(PlanetType type) {
        // Same pattern for the right side. Example: MARS → RED, NEPTUNE → BLUE; unlisted types
        // keep BLUE.
        BackgroundType returnType = BackgroundType.BLUE;
        switch (type) {
            case MERCURY:
            case SATURN:
                returnType = BackgroundType.ORANGE;
                break;
            case VENUS:
            case MARS:
                returnType = BackgroundType.RED;
                break;
            case EARTH:
            case JUPITER:
            case URANUS:
                returnType = BackgroundType.PURPLE;
                break;
            case NEPTUNE:
            case PLUTO:
                returnType = BackgroundType.BLUE;
                break;
            default:
                break;
        }
        return returnType.getValue();
    }

    /**
     * @param type planet type
     * @return satellite type for the planet type
     */
    protected int getSatellite(PlanetType type) {
        // All nine planets are matched, so NONE is returned only for types not listed, such as
        // CUSTOM. Example: EARTH → MOON, MERCURY → IO.
        SatelliteType returnType = SatelliteType.NONE;
        switch (type) {
            case MERCURY:
                returnType = SatelliteType.IO;
                break;
            case VENUS:
            case NEPTUNE:
                returnType = SatelliteType.EUROPA;
                break;
            case EARTH:
            case URANUS:
                returnType = SatelliteType.MOON;
                break;
            case MARS:
            case SATURN:
                returnType = SatelliteType.GANYMEDE;
                break;
            case JUPITER:
                returnType = SatelliteType.EUROPA;
                break;
            case PLUTO:
                returnType = SatelliteType.CALLISTO;
                break;
            default:
                break;
        }
        return returnType.getValue();
    }

    /**
     * @param type planet type
     * @return rings type for the planet type
     */
    protected int getRings(PlanetType type) {
        // Every type other than SATURN and URANUS gets NONE.
        RingsType returnType = RingsType.NONE;
        switch (type) {
            case SATURN:
                returnType = RingsType.SATURN_RINGS;
                break;
            case URANUS:
                returnType = RingsType.URANUS_RINGS;
                break;
            default:
                break;
        }
        return returnType.getValue();
    }

    @Override
    protected void onStop() {
        // Runs each time the screen stops being visible, so leaving it in any way persists the
        // current choices.
        super.onStop();

        final SharedPreferences settings = getSharedPreferences("com.telrivel.wallpaper.unreal.prefs",
                Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        // Writes back the same keys that onCreate reads; nebula_top and nebula_down belong to the
        // left and right spinners.
        editor.putInt("theme", m_themeSpinner.getSelectedItemPosition());
        editor.putInt("planet", m_planetSpinner.getSelectedItemPosition());
        editor.putInt("nebula_top", m_nebulaLeftSpinner.getSelectedItemPosition());
        editor.putInt("nebula_down", m_nebulaRightSpinner.getSelectedItemPosition());
        editor.putInt("satellite", m_satelliteSpinner.getSelectedItemPosition());
        editor.putInt("rings", m_ringsSpinner.getSelectedItemPosition());
        editor.putBoolean("show_sun", m_sunCheckBox.isChecked());
        editor.putBoolean("show_lenses", m_lensesCheckBox.isChecked());
        editor.putBoolean("show_asteroids", m_asteroidsCheckBox.isChecked());
        editor.putBoolean("shooting_stars", m_starsCheckBox.isChecked());
        editor.putInt("view_distance", m_distanceSeekBar.getProgress());
        editor.putBoolean("floating_camera", m_floatingCamera.isChecked());
        editor.putBoolean("home_scroll", m_scrollCheckBox.isChecked());
        editor.putBoolean("home_rotation", m_rotationCheckBox.isChecked());
        editor.putBoolean("gyroscope", m_gyroscopeCheckBox.isChecked());
        // commit writes synchronously before returning. Its boolean result is not checked.
        editor.commit();
    }

    /**
     * Position i holds the PlanetType whose value is i, with CUSTOM last at index 9. CUSTOM is the
     * only entry built with the extra false argument.
     */
    private ArrayList<TypeInfo> createThemesList() {
        ArrayList<TypeInfo> themes = new ArrayList<TypeInfo>();
        themes.add(new TypeInfo(
                R.string.mercury, PlanetType.MERCURY.getValue(), R.drawable.mercury_icon));
        themes.add(new TypeInfo(
                R.string.venus, PlanetType.VENUS.getValue(), R.drawable.venus_icon));
        themes.add(new TypeInfo(
                R.string.earth, PlanetType.EARTH.getValue(), R.drawable.earth_icon));
        themes.add(new TypeInfo(
                R.string.mars, PlanetType.MARS.getValue(), R.drawable.mars_icon));
        themes.add(new TypeInfo(
                R.string.jupiter, PlanetType.JUPITER.getValue(), R.drawable.jupiter_icon));
        themes.add(new TypeInfo(
                R.string.saturn, PlanetType.SATURN.getValue(), R.drawable.saturn_icon));
        themes.add(new TypeInfo(
                R.string.uranus, PlanetType.URANUS.getValue(), R.drawable.uranus_icon));
        themes.add(new TypeInfo(
                R.string.neptune, PlanetType.NEPTUNE.getValue(), R.drawable.neptune_icon));
        themes.add(new TypeInfo(
                R.string.pluto, PlanetType.PLUTO.getValue(), R.drawable.pluto_icon));
        themes.add(new TypeInfo(
                R.string.custom, PlanetType.CUSTOM.getValue(), R.drawable.background_black, false));
        return themes;
    }

    /**
     * Same nine planets in the same order as the themes list, so positions 0–8 line up between the
     * two spinners.
     */
    private ArrayList<TypeInfo> createPlanetsList() {
        ArrayList<TypeInfo> planets = new ArrayList<TypeInfo>();
        planets.add(new TypeInfo(
                R.string.mercury, PlanetType.MERCURY.getValue(), R.drawable.mercury_icon));
        planets.add(new TypeInfo(
                R.string.venus, PlanetType.VENUS.getValue(), R.drawable.venus_icon));
        planets.add(new TypeInfo(
                R.string.earth, PlanetType.EARTH.getValue(), R.drawable.earth_icon));
        planets.add(new TypeInfo(
                R.string.mars, PlanetType.MARS.getValue(), R.drawable.mars_icon));
        planets.add(new TypeInfo(
                R.string.jupiter, PlanetType.JUPITER.getValue(), R.drawable.jupiter_icon));
        planets.add(new TypeInfo(
                R.string.saturn, PlanetType.SATURN.getValue(), R.drawable.saturn_icon));
        planets.add(new TypeInfo(
                R.string.uranus, PlanetType.URANUS.getValue(), R.drawable.uranus_icon));
        planets.add(new TypeInfo(
                R.string.neptune, PlanetType.NEPTUNE.getValue(), R.drawable.neptune_icon));
        planets.add(new TypeInfo(
                R.string.pluto, PlanetType.PLUTO.getValue(), R.drawable.pluto_icon));
        return planets;
    }

    /**
     * Order BLUE, PURPLE, RED, ORANGE must match the BackgroundType values, because getLeftNebula
     * and getRightNebula results are used as positions here.
     */
    private ArrayList<TypeInfo> createBackgroundList() {
        ArrayList<TypeInfo> backgrounds = new ArrayList<TypeInfo>();
        backgrounds.add(new TypeInfo(
                R.string.background_blue, BackgroundType.BLUE.getValue(), R.drawable.background_blue));
        backgrounds.add(new TypeInfo(
                R.string.background_purple, BackgroundType.PURPLE.getValue(), R.drawable.background_purple));
        backgrounds.add(new TypeInfo(
                R.string.background_red, BackgroundType.RED.getValue(), R.drawable.background_red));
        backgrounds.add(new TypeInfo(
                R.string.background_orange, BackgroundType.ORANGE.getValue(), R.drawable.background_orange));
        return backgrounds;
    }

    /**
     * NONE comes first; getSatellite results are used as positions in this list.
     */
    private ArrayList<TypeInfo> createSatelliteList() {
        ArrayList<TypeInfo> satellite = new ArrayList<TypeInfo>();
        satellite.add(new TypeInfo(R.string.none, SatelliteType.NONE.getValue(),
                R.drawable.background_black));
        satellite.add(new TypeInfo(
                R.string.satellite_moon, SatelliteType.MOON.getValue(), R.drawable.moon_icon));
        satellite.add(new TypeInfo(
                R.string.satellite_europa, SatelliteType.EUROPA.getValue(), R.drawable.europa_icon));
        satellite.add(new TypeInfo(
                R.string.satellite_io, SatelliteType.IO.getValue(), R.drawable.io_icon));
        satellite.add(new TypeInfo(
                R.string.satellite_callisto, SatelliteType.CALLISTO.getValue(), R.drawable.callisto_icon));
        satellite.add(new TypeInfo(
                R.string.satellite_ganymede, SatelliteType.GANYMEDE.getValue(), R.drawable.ganymede_icon));
        return satellite;
    }

    /**
     * NONE, Saturn rings, Uranus rings; getRings results index into this order.
     */
    private ArrayList<TypeInfo> createRingsList() {
        ArrayList<TypeInfo> rings = new ArrayList<TypeInfo>();
        rings.add(new TypeInfo(R.string.none, RingsType.NONE.getValue(),
                R.drawable.background_black));
        rings.add(new TypeInfo(R.string.rings_saturn, RingsType.SATURN_RINGS.getValue(),
                R.drawable.rings_saturn_icon));
        rings.add(new TypeInfo(R.string.rings_uranus, RingsType.URANUS_RINGS.getValue(),
                R.drawable.rings_uranus_icon));
        return rings;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; any other id falls through and does nothing.
        if (v.getId() == R.id.button5Stars) {
            // Opens the app's store page through the market scheme. If no activity handles that
            // scheme, the tap does nothing.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.telrivel.wallpaper.unreal"));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        } else if (v.getId() == R.id.buttonFeedback) {
            // Builds a send intent with a fixed recipient and a localized subject, wrapped in a
            // chooser so the user picks the app each time.
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("plain/text");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"feedback@mail.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback));
            startActivity(Intent.createChooser(emailIntent, getString(R.string.send_mail)));
        } else if (v.getId() == R.id.buttonFacebook) {
            // Opens a fixed web page through an ACTION_VIEW intent.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://social.example/home"));
            startActivity(browserIntent);
        }
    }

}
