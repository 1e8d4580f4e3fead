package com.telrivel.wallpaper.unreal;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int accent_blue=0x7f080000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int asteroid=0x7f020000;
        public static final int asteroid_tex=0x7f020001;
        public static final int atmosphere=0x7f020002;
        public static final int atmosphere_red=0x7f020003;
        public static final int atmosphere_yellow=0x7f020004;
        public static final int background_black=0x7f020005;
        public static final int background_blue=0x7f020006;
        public static final int background_orange=0x7f020007;
        public static final int background_purple=0x7f020008;
        public static final int background_red=0x7f020009;
        public static final int callisto=0x7f02000a;
        public static final int callisto_icon=0x7f02000b;
        public static final int earth=0x7f02000c;
        public static final int earth_icon=0x7f02000d;
        public static final int earth_normal=0x7f02000e;
        public static final int europa=0x7f02000f;
        public static final int europa_icon=0x7f020010;
        public static final int facebook_icon=0x7f020011;
        public static final int five_stars=0x7f020012;
        public static final int ganymede=0x7f020013;
        public static final int ganymede_icon=0x7f020014;
        public static final int ic_launcher=0x7f020015;
        public static final int io=0x7f020016;
        public static final int io_icon=0x7f020017;
        public static final int jupiter=0x7f020018;
        public static final int jupiter_icon=0x7f020019;
        public static final int jupiter_normal=0x7f02001a;
        public static final int lens1=0x7f02001b;
        public static final int lens2=0x7f02001c;
        public static final int lens3=0x7f02001d;
        public static final int lens4=0x7f02001e;
        public static final int mail_icon=0x7f02001f;
        public static final int mars=0x7f020020;
        public static final int mars_icon=0x7f020021;
        public static final int mars_normal=0x7f020022;
        public static final int mercury=0x7f020023;
        public static final int mercury_icon=0x7f020024;
        public static final int mercury_normal=0x7f020025;
        public static final int moon=0x7f020026;
        public static final int moon_icon=0x7f020027;
        public static final int neptune=0x7f020028;
        public static final int neptune_icon=0x7f020029;
        public static final int neptune_normal=0x7f02002a;
        public static final int pluto=0x7f02002b;
        public static final int pluto_icon=0x7f02002c;
        public static final int pluto_normal=0x7f02002d;
        public static final int rings_normal=0x7f02002e;
        public static final int rings_saturn=0x7f02002f;
        public static final int rings_saturn_icon=0x7f020030;
        public static final int rings_uranus=0x7f020031;
        public static final int rings_uranus_icon=0x7f020032;
        public static final int saturn=0x7f020033;
        public static final int saturn_icon=0x7f020034;
        public static final int saturn_normal=0x7f020035;
        public static final int space_blue=0x7f020036;
        public static final int space_orange=0x7f020037;
        public static final int space_purple=0x7f020038;
        public static final int space_red=0x7f020039;
        public static final int sun=0x7f02003a;
        public static final int thumbnail=0x7f02003b;
        public static final int uranus=0x7f02003c;
        public static final int uranus_icon=0x7f02003d;
        public static final int uranus_normal=0x7f02003e;
        public static final int venus=0x7f02003f;
        public static final int venus_icon=0x7f020040;
        public static final int venus_normal=0x7f020041;
    }
    public static final class id {
        public static final int CheckBoxFloatingCamera=0x7f09001c;
        public static final int CheckBoxShootingStars=0x7f090017;
        public static final int CheckBoxShowAsteroids=0x7f090015;
        public static final int CheckBoxShowLensFlares=0x7f090013;
        public static final int CheckBoxShowSun=0x7f090011;
        public static final int TextView01=0x7f090003;
        public static final int TextView02=0x7f090024;
        public static final int TextView03=0x7f090010;
        public static final int TextView04=0x7f090012;
        public static final int TextView05=0x7f090014;
        public static final int TextView06=0x7f090018;
        public static final int TextView07=0x7f09001b;
        public static final int TextViewDistance=0x7f090019;
        public static final int TextViewRotation=0x7f090020;
        public static final int TextViewScroll=0x7f09001e;
        public static final int TextViewShootingStars=0x7f090016;
        public static final int button5Stars=0x7f090000;
        public static final int buttonFacebook=0x7f090002;
        public static final int buttonFeedback=0x7f090001;
        public static final int checkBoxGyroscope=0x7f090023;
        public static final int checkBoxHomeRotation=0x7f090021;
        public static final int checkBoxHomeScroll=0x7f09001f;
        public static final int imageIcon=0x7f090027;
        public static final int itemName=0x7f090026;
        public static final int seekBarViewDistance=0x7f09001a;
        public static final int spinnerNebulaLeft=0x7f09000d;
        public static final int spinnerNebulaRight=0x7f09000f;
        public static final int spinnerPlanet=0x7f090007;
        public static final int spinnerRings=0x7f09000b;
        public static final int spinnerSatellite=0x7f090009;
        public static final int spinnerTheme=0x7f090005;
        public static final int textAbout=0x7f090025;
        public static final int textGyroscope=0x7f090022;
        public static final int textMoon=0x7f090008;
        public static final int textNebulaDown=0x7f09000e;
        public static final int textNebulaTop=0x7f09000c;
        public static final int textPLanet=0x7f090006;
        public static final int textRings=0x7f09000a;
        public static final int textTheme=0x7f090004;
        public static final int textViewAnim=0x7f09001d;
    }
    public static final class layout {
        public static final int activity_settings=0x7f030000;
        public static final int spinner_layout=0x7f030001;
    }
    public static final class raw {
        public static final int blur_fragment_shader=0x7f050000;
        public static final int copy_fragment_shader=0x7f050001;
        public static final int fog_fragment_shader=0x7f050002;
        public static final int grey_scale_fragment_shader=0x7f050003;
        public static final int minimal_vertex_shader=0x7f050004;
        public static final int sepia_fragment_shader=0x7f050005;
    }
    public static final class string {
        public static final int about=0x7f07002a;
        public static final int about_low=0x7f07002b;
        public static final int about_text=0x7f070035;
        public static final int animation_properties=0x7f070025;
        public static final int app_name=0x7f070000;
        public static final int background_black=0x7f07000d;
        public static final int background_blue=0x7f07000e;
        public static final int background_orange=0x7f07001f;
        public static final int background_purple=0x7f07000f;
        public static final int background_red=0x7f07001e;
        public static final int camera_settings=0x7f070030;
        public static final int custom=0x7f070010;
        public static final int earth=0x7f070007;
        public static final int facebook=0x7f070034;
        public static final int feedback=0x7f070036;
        public static final int give_feedback=0x7f070033;
        public static final int give_five=0x7f070032;
        public static final int gyroscope=0x7f070029;
        public static final int homescreen_rotation=0x7f070028;
        public static final int homescreen_scrolling=0x7f070027;
        public static final int jupiter=0x7f07001b;
        public static final int lwp_author=0x7f070003;
        public static final int lwp_desc=0x7f070002;
        public static final int lwp_name=0x7f070001;
        public static final int mars=0x7f070016;
        public static final int mercury=0x7f070014;
        public static final int nebula_left=0x7f07000c;
        public static final int nebula_right=0x7f07002c;
        public static final int neptune=0x7f07001c;
        public static final int none=0x7f070012;
        public static final int picker_toast_prefix=0x7f070004;
        public static final int picker_toast_suffix=0x7f070005;
        public static final int planet=0x7f07000b;
        public static final int pluto=0x7f07001d;
        public static final int rings=0x7f070022;
        public static final int rings_saturn=0x7f070023;
        public static final int rings_uranus=0x7f070024;
        public static final int satellite=0x7f070011;
        public static final int satellite_callisto=0x7f070019;
        public static final int satellite_europa=0x7f070018;
        public static final int satellite_ganymede=0x7f07001a;
        public static final int satellite_io=0x7f070017;
        public static final int satellite_moon=0x7f070013;
        public static final int satellite_phobos=0x7f070015;
        public static final int saturn=0x7f070020;
        public static final int send_mail=0x7f070037;
        public static final int settings_title=0x7f070006;
        public static final int shooting_stars=0x7f070038;
        public static final int show_asteroids=0x7f07002f;
        public static final int show_lens_flares=0x7f07002e;
        public static final int show_sun=0x7f07002d;
        public static final int theme=0x7f070009;
        public static final int uranus=0x7f070021;
        public static final int use_floating_camera=0x7f070031;
        public static final int venus=0x7f070008;
        public static final int view_distance=0x7f070026;
        public static final int visual_properties=0x7f07000a;
    }
    public static final class xml {
        public static final int wallpaper=0x7f040000;
    }
}
