/*
 * Maps each drawable-named entry to an int identifier that is read by field name. Values rise with
 * the alphabetical declaration order but leave gaps, so no entry can be found by counting from
 * another.
 */
package app.resource;

/**
 * The fields are static but not final, so none is a compile-time constant. Each read goes to the
 * field at run time, and none can serve as a switch case label. Any code can reassign a field, and
 * every later reader then sees the new value.
 */
public abstract class DrawableIds {
    /**
     * This is the lowest value here. The next entry, ic_arrow_right, is 9 higher at 2131230987, an
     * example of the gaps between neighbours.
     */
    public static int email_marketing_image = 2131230978;
    public static int ic_arrow_right = 2131230987;
    public static int ic_arrow_up = 2131230988;
    public static int ic_auto_home = 2131230991;
    public static int ic_auto_library = 2131230992;
    public static int ic_auto_on_air = 2131230993;
    public static int ic_auto_on_demand = 2131230994;
    public static int ic_battery = 2131230995;
    /**
     * Plain and _filled names sit on adjacent values, such as 2131230996 and 2131230997 here. The
     * same holds for play, save, settings and sleep_timer.
     */
    public static int ic_bin = 2131230996;
    public static int ic_bin_filled = 2131230997;
    public static int ic_broadcast_filled = 2131230998;
    public static int ic_chevron_down = 2131231006;
    public static int ic_chevron_left = 2131231007;
    public static int ic_chevron_right = 2131231008;
    public static int ic_chevron_up = 2131231009;
    public static int ic_close = 2131231012;
    public static int ic_construction = 2131231014;
    public static int ic_content = 2131231015;
    public static int ic_crown = 2131231017;
    public static int ic_edit = 2131231020;
    public static int ic_envelope = 2131231021;
    public static int ic_error = 2131231022;
    public static int ic_error_circled = 2131231023;
    public static int ic_eye = 2131231024;
    public static int ic_eye_closed = 2131231025;
    public static int ic_fallback_image = 2131231026;
    public static int ic_fallback_image_wide = 2131231027;
    public static int ic_filter = 2131231028;
    /**
     * Base and _active names are also one apart, as with 2131231029 and 2131231030 here. The
     * heart, microphone, on_air, on_demand and search pairs follow the same pattern.
     */
    public static int ic_for_you = 2131231029;
    public static int ic_for_you_active = 2131231030;
    public static int ic_handshake = 2131231063;
    public static int ic_heart = 2131231064;
    public static int ic_heart_active = 2131231065;
    public static int ic_legal = 2131231067;
    public static int ic_library = 2131231068;
    public static int ic_location = 2131231069;
    public static int ic_lock = 2131231070;
    public static int ic_microphone = 2131231080;
    public static int ic_microphone_active = 2131231081;
    public static int ic_more = 2131231082;
    /**
     * The jump from ic_more at 2131231082 to 2131231216 is the widest gap in the ic_ run.
     */
    public static int ic_no_ad_break = 2131231216;
    public static int ic_no_internet = 2131231217;
    public static int ic_on_air = 2131231218;
    public static int ic_on_air_active = 2131231219;
    public static int ic_on_demand = 2131231220;
    public static int ic_on_demand_active = 2131231221;
    public static int ic_on_demand_filled = 2131231222;
    public static int ic_pause_filled = 2131231223;
    public static int ic_play = 2131231224;
    public static int ic_play_filled = 2131231225;
    public static int ic_plus = 2131231226;
    public static int ic_podcast = 2131231227;
    public static int ic_profile = 2131231228;
    public static int ic_region = 2131231229;
    public static int ic_save = 2131231230;
    public static int ic_save_filled = 2131231231;
    public static int ic_search = 2131231232;
    public static int ic_search_active = 2131231233;
    public static int ic_search_not_found = 2131231235;
    public static int ic_settings = 2131231236;
    public static int ic_settings_filled = 2131231237;
    public static int ic_show = 2131231238;
    public static int ic_skip_back_15 = 2131231239;
    public static int ic_skip_forward = 2131231240;
    public static int ic_skip_forward_15 = 2131231241;
    public static int ic_sleep_timer = 2131231242;
    public static int ic_sleep_timer_filled = 2131231243;
    public static int ic_smiley_x_eyes = 2131231244;
    public static int ic_star = 2131231245;
    public static int ic_stop_filled = 2131231246;
    public static int ic_success = 2131231247;
    public static int ic_tick = 2131231248;
    public static int ic_tracklist = 2131231249;
    public static int ic_warning_circle = 2131231259;
    /**
     * The fallback rows, 2131231263 to 2131231265, come just before the plain rows, 2131231266 to
     * 2131231268. There is one entry per row number.
     */
    public static int login_hero_fallback_row_1 = 2131231263;
    public static int login_hero_fallback_row_2 = 2131231264;
    public static int login_hero_fallback_row_3 = 2131231265;
    public static int login_hero_row_1 = 2131231266;
    public static int login_hero_row_2 = 2131231267;
    public static int login_hero_row_3 = 2131231268;
    /**
     * Dark and light names pair on consecutive values, as with 2131231269 and 2131231270 here. The
     * same holds for my_episodes, my_library and my_shows.
     */
    public static int logo_dark = 2131231269;
    public static int logo_light = 2131231270;
    public static int logo_round = 2131231273;
    public static int maxi_gradient = 2131231296;
    public static int my_episodes_dark = 2131231438;
    public static int my_episodes_light = 2131231439;
    public static int my_library_dark = 2131231440;
    public static int my_library_light = 2131231441;
    public static int my_library_tooltip = 2131231442;
    public static int my_shows_dark = 2131231443;
    public static int my_shows_light = 2131231444;
    public static int premium_gradient = 2131231461;
    public static int premium_upsell_gradient = 2131231462;
    public static int premium_upsell_popout = 2131231463;
    public static int primary_gradient = 2131231464;
    public static int secondary_gradient = 2131231507;
}
