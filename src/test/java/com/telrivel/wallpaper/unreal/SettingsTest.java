/*
 * Drives the full and free settings activities: opens them, changes spinners, checkboxes and the
 * seek bar, and checks what they show, save and start. Selection listeners run through the main
 * looper, so helpers idle it before anything is read. The theme spinner applies presets to the
 * part spinners, and a hand change of any part switches it to CUSTOM. The free screen reverts
 * locked choices and opens the store instead.
 */
package com.telrivel.wallpaper.unreal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import rajawali.Object3D;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	static void idle() {
		// Spinner selection callbacks are posted, so without this a pick wouldn't be applied yet.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static int selected(Activity activity, int spinnerId) {
		Spinner spinner = activity.findViewById(spinnerId);
		// Tests compare this with enum getValue and also pass values as positions to pick, so each
		// spinner lists its types in value order.
		return ((TypeInfo) spinner.getSelectedItem()).getType();
	}

	static void pick(Activity activity, int spinnerId, int position) {
		((Spinner) activity.findViewById(spinnerId)).setSelection(position);
		idle();
	}

	static <T extends Activity> T open(Class<T> type) {
		// setup takes the activity through create, start and resume and makes it visible.
		T activity = Robolectric.buildActivity(type).setup().get();
		idle();
		return activity;
	}

	@Test
	public void opensWithTheDefaultsAndShowsRowsWithIconAndName() {
		SettingsFree settings = open(SettingsFree.class);

		assertEquals(PlanetType.VENUS.getValue(), selected(settings, R.id.spinnerTheme));
		assertEquals(PlanetType.VENUS.getValue(), selected(settings, R.id.spinnerPlanet));
		assertEquals(BackgroundType.BLUE.getValue(), selected(settings, R.id.spinnerNebulaLeft));
		assertEquals(BackgroundType.RED.getValue(), selected(settings, R.id.spinnerNebulaRight));
		assertEquals(SatelliteType.EUROPA.getValue(), selected(settings, R.id.spinnerSatellite));
		assertEquals(RingsType.NONE.getValue(), selected(settings, R.id.spinnerRings));
		// 25 is the default view distance.
		assertEquals(25, ((SeekBar) settings.findViewById(R.id.seekBarViewDistance)).getProgress());
		for (int id : new int[] {R.id.CheckBoxShowSun, R.id.CheckBoxShowLensFlares, R.id.CheckBoxShowAsteroids,
				R.id.CheckBoxShootingStars, R.id.CheckBoxFloatingCamera, R.id.checkBoxHomeScroll,
				R.id.checkBoxHomeRotation, R.id.checkBoxGyroscope})
			assertTrue(((CheckBox) settings.findViewById(id)).isChecked());

		Spinner planet = settings.findViewById(R.id.spinnerPlanet);
		assertEquals("Venus", ((TextView) planet.getSelectedView().findViewById(R.id.itemName)).getText().toString());
		assertNotNull(((ImageView) planet.getSelectedView().findViewById(R.id.imageIcon)).getDrawable());
		Spinner theme = settings.findViewById(R.id.spinnerTheme);
		// The CUSTOM theme row is disabled, so it can only be set by code when a part changes.
		assertFalse(((TypeAdapter) theme.getAdapter()).isEnabled(PlanetType.CUSTOM.getValue()));
		assertTrue(((TypeAdapter) theme.getAdapter()).isEnabled(PlanetType.PLUTO.getValue()));
	}

	@Test
	public void opensWithTheSavedValues() {
		// A saved custom theme must not have its parts overwritten by presets when the screen
		// opens.
		WallpaperHost.preferences().edit().putInt(Service.PREF_THEME, PlanetType.CUSTOM.getValue())
				.putInt(Service.PREF_PLANET, PlanetType.PLUTO.getValue())
				.putInt(Service.PREF_NEBULA_TOP, BackgroundType.ORANGE.getValue())
				.putInt(Service.PREF_RINGS, RingsType.URANUS_RINGS.getValue())
				.putInt(Service.PREF_VIEW_DISTANCE, 80).putBoolean(Service.PREF_GYROSCOPE, false).commit();
		SettingsFree settings = open(SettingsFree.class);

		assertEquals(PlanetType.CUSTOM.getValue(), selected(settings, R.id.spinnerTheme));
		assertEquals(PlanetType.PLUTO.getValue(), selected(settings, R.id.spinnerPlanet));
		assertEquals(BackgroundType.ORANGE.getValue(), selected(settings, R.id.spinnerNebulaLeft));
		assertEquals(RingsType.URANUS_RINGS.getValue(), selected(settings, R.id.spinnerRings));
		assertEquals(80, ((SeekBar) settings.findViewById(R.id.seekBarViewDistance)).getProgress());
		assertFalse(((CheckBox) settings.findViewById(R.id.checkBoxGyroscope)).isChecked());
	}

	@Test
	public void aThemeAppliesItsPresetsAndAChangedPartFlipsItToCustom() {
		for (Class<? extends Settings> type : java.util.Arrays.asList(Settings.class, SettingsFree.class)) {
			Settings settings = open(type);
			pick(settings, R.id.spinnerTheme, PlanetType.PLUTO.getValue());

			assertEquals(PlanetType.PLUTO.getValue(), selected(settings, R.id.spinnerTheme));
			assertEquals(PlanetType.PLUTO.getValue(), selected(settings, R.id.spinnerPlanet));
			assertEquals(BackgroundType.PURPLE.getValue(), selected(settings, R.id.spinnerNebulaLeft));
			assertEquals(BackgroundType.BLUE.getValue(), selected(settings, R.id.spinnerNebulaRight));
			assertEquals(SatelliteType.CALLISTO.getValue(), selected(settings, R.id.spinnerSatellite));
			assertEquals(RingsType.NONE.getValue(), selected(settings, R.id.spinnerRings));

			int[][] changes = {{R.id.spinnerNebulaLeft, BackgroundType.RED.getValue()},
					{R.id.spinnerNebulaRight, BackgroundType.ORANGE.getValue()},
					{R.id.spinnerSatellite, SatelliteType.MOON.getValue()},
					{R.id.spinnerRings, RingsType.SATURN_RINGS.getValue()},
					{R.id.spinnerPlanet, PlanetType.VENUS.getValue()}};
			for (int[] change : changes) {
				// Re-picking Pluto first restores the presets, so each part change starts from a
				// clean theme.
				pick(settings, R.id.spinnerTheme, PlanetType.PLUTO.getValue());
				pick(settings, change[0], change[1]);
				assertEquals(type + " " + settings.getResources().getResourceEntryName(change[0]),
						PlanetType.CUSTOM.getValue(), selected(settings, R.id.spinnerTheme));
				assertEquals(change[1], selected(settings, change[0]));
			}
		}
	}

	@Test
	public void theFreeVariantRevertsWhatTheFullOneLetsBePickedAndOpensTheStore() {
		Settings full = open(Settings.class);
		// The full screen accepts Saturn with its rings and starts nothing.
		pick(full, R.id.spinnerTheme, PlanetType.SATURN.getValue());
		assertEquals(PlanetType.SATURN.getValue(), selected(full, R.id.spinnerPlanet));
		assertEquals(RingsType.SATURN_RINGS.getValue(), selected(full, R.id.spinnerRings));
		assertNull(shadowOf(full).getNextStartedActivity());

		SettingsFree settings = open(SettingsFree.class);
		// The free screen undoes the Saturn theme: theme CUSTOM, planet back to Venus, rings still
		// none, and a store view intent started.
		pick(settings, R.id.spinnerTheme, PlanetType.SATURN.getValue());

		assertEquals(PlanetType.CUSTOM.getValue(), selected(settings, R.id.spinnerTheme));
		assertEquals(PlanetType.VENUS.getValue(), selected(settings, R.id.spinnerPlanet));
		assertEquals(RingsType.NONE.getValue(), selected(settings, R.id.spinnerRings));
		Intent store = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().startsWith("market://details?id="));

		// Jupiter is reverted the same way, while Pluto is allowed and starts nothing.
		pick(settings, R.id.spinnerPlanet, PlanetType.JUPITER.getValue());
		assertEquals(PlanetType.VENUS.getValue(), selected(settings, R.id.spinnerPlanet));
		assertTrue(shadowOf(settings).getNextStartedActivity().getDataString().startsWith("market://"));

		pick(settings, R.id.spinnerPlanet, PlanetType.PLUTO.getValue());
		assertEquals(PlanetType.PLUTO.getValue(), selected(settings, R.id.spinnerPlanet));
		assertNull(shadowOf(settings).getNextStartedActivity());
	}

	@Test
	public void savedSettingsReachTheRunningSceneOnItsNextFrame() {
		Renderer renderer = WallpaperHost.start(1080, 1920).m_renderer;
		ActivityController<SettingsFree> controller = Robolectric.buildActivity(SettingsFree.class).setup();
		SettingsFree settings = controller.get();
		idle();
		pick(settings, R.id.spinnerTheme, PlanetType.PLUTO.getValue());
		pick(settings, R.id.spinnerNebulaLeft, BackgroundType.ORANGE.getValue());
		pick(settings, R.id.spinnerSatellite, SatelliteType.NONE.getValue());
		pick(settings, R.id.spinnerRings, RingsType.URANUS_RINGS.getValue());
		for (int id : new int[] {R.id.CheckBoxShowSun, R.id.CheckBoxShowAsteroids, R.id.CheckBoxShootingStars, R.id.CheckBoxFloatingCamera})
			((CheckBox) settings.findViewById(id)).setChecked(false);
		((SeekBar) settings.findViewById(R.id.seekBarViewDistance)).setProgress(100);
		// The screen is paused and stopped before frames run, so what it has saved by then must
		// reach the scene. Pluto's preset supplies the blue bottom nebula, and distance 100 gives
		// length sqrt(50).
		controller.pause().stop();
		WallpaperHost.run(Duration.ofMillis(100));

		assertEquals(R.drawable.pluto, ServiceTest.texture(renderer.m_planet, 0));
		assertEquals(R.drawable.pluto_normal, ServiceTest.texture(renderer.m_planet, 1));
		assertEquals(R.drawable.atmosphere, ServiceTest.texture(renderer.m_atmosphere, 0));
		assertEquals(R.drawable.space_orange, ServiceTest.texture(renderer.m_nebula_top, 0));
		assertEquals(R.drawable.space_blue, ServiceTest.texture(renderer.m_nebula_down, 0));
		assertFalse(renderer.m_moon.isVisible());
		assertTrue(renderer.m_rings.isVisible());
		assertEquals(R.drawable.rings_uranus, ServiceTest.texture(renderer.m_rings, 0));
		assertFalse(renderer.m_sunRays.isVisible());
		for (Object3D lens : WallpaperHost.lenses(renderer))
			assertFalse(lens.isVisible());
		assertFalse(renderer.m_asteroids.get(0).isVisible());
		assertFalse(renderer.m_shootingStars.isVisible());
		assertFalse(renderer.m_useFloatingCamera);
		assertEquals(Math.sqrt(50), renderer.getCurrentCamera().getPosition().length(), 1e-9);
	}

	@Test
	public void theAboutTextShowsADialogWithLinks() {
		SettingsFree settings = open(SettingsFree.class);
		settings.findViewById(R.id.textAbout).performClick();

		// The about dialog text needs two link spans and a movement method, or the links wouldn't
		// respond to taps.
		TextView message = (TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		URLSpan[] links = ((Spanned) message.getText()).getSpans(0, message.getText().length(), URLSpan.class);
		assertEquals(2, links.length);
		assertTrue(links[0].getURL().startsWith("http"));
		assertTrue(links[1].getURL().startsWith("mailto:"));
		assertNotNull(message.getMovementMethod());
	}

	@Test
	public void theButtonsStartTheirIntents() {
		SettingsFree settings = open(SettingsFree.class);

		settings.findViewById(R.id.button5Stars).performClick();
		assertEquals("market://details?id=com.telrivel.wallpaper.unreal", shadowOf(settings).getNextStartedActivity().getDataString());

		settings.findViewById(R.id.buttonFeedback).performClick();
		// Feedback goes through a chooser wrapping a send intent with recipient and subject set.
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		settings.findViewById(R.id.buttonFacebook).performClick();
		Intent browser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertTrue(browser.getDataString().startsWith("https://"));
	}

	@Test
	public void theRateButtonWithoutAStoreAppKeepsTheScreen() {
		SettingsFree settings = open(SettingsFree.class);
		// checkActivities(true) makes an intent with no matching activity throw, and the screen
		// must survive that without finishing.
		shadowOf(settings.getApplication()).checkActivities(true);

		settings.findViewById(R.id.button5Stars).performClick();
		assertFalse(settings.isFinishing());
	}
}
