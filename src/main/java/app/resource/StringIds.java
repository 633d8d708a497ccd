/*
 * Maps each string-named entry to an int identifier that is read by field name. As in the other
 * resource tables, values rise with the alphabetical declaration order and leave gaps.
 */
package app.resource;

/**
 * Because the fields are not final, their values are fetched at run time and cannot be used as
 * case labels. Assigning one changes what every caller reads.
 */
public abstract class StringIds {
    /**
     * This is the smallest value in the table, 2131886124. The next entry is 39 higher, so
     * neighbours cannot be assumed to be one apart.
     */
    public static int and = 2131886124;
    public static int bauer_media = 2131886163;
    public static int because_you_like = 2131886164;
    /**
     * The cancel and confirm entries are adjacent, 2131886176 and 2131886177.
     */
    public static int calendar_cancel_button = 2131886176;
    public static int calendar_confirm_button = 2131886177;
    public static int cancel_timer = 2131886187;
    /**
     * Body precedes title wherever both exist, because body sorts first. Here that gives
     * 2131886270 then 2131886271, and generic_error follows the same order.
     */
    public static int check_your_email_body = 2131886270;
    public static int check_your_email_title = 2131886271;
    public static int clear_all_button = 2131886272;
    public static int collection_more_button = 2131886278;
    public static int continue_listening = 2131886313;
    public static int deselect_all = 2131886326;
    public static int discover_rayo = 2131886327;
    public static int discover_rayo_body = 2131886328;
    public static int dot_separator = 2131886329;
    public static int edit = 2131886331;
    public static int edit_stations = 2131886332;
    /**
     * The episode entry and its eight episode_ variants run without a gap from 2131886344 to
     * 2131886352. The episodes entry follows at 2131886353.
     */
    public static int episode = 2131886344;
    public static int episode_available = 2131886345;
    public static int episode_duration = 2131886346;
    public static int episode_label = 2131886347;
    public static int episode_release = 2131886348;
    public static int episode_removed = 2131886349;
    public static int episode_saved = 2131886350;
    public static int episode_tag = 2131886351;
    public static int episode_time_left = 2131886352;
    public static int episodes = 2131886353;
    public static int error_ok = 2131886379;
    /**
     * The four ordinal suffixes do not form one contiguous block. First is at 2131886408, second
     * at 2131886881, th at 2131886935 and third at 2131886936.
     */
    public static int first_ordinal_suffix = 2131886408;
    public static int follow = 2131886409;
    public static int for_you_top_bar = 2131886414;
    public static int generic_error_body = 2131886428;
    public static int generic_error_title = 2131886429;
    public static int go_premium = 2131886431;
    public static int go_premium_short = 2131886432;
    /**
     * The hours_narrow, minutes_narrow and seconds_narrow entries live here, while the
     * _left_narrow forms are in TimeUnitIds. The two tables use separate value ranges.
     */
    public static int hours_narrow = 2131886439;
    public static int i_agree_to_the = 2131886440;
    public static int library_error = 2131886458;
    /**
     * The three callout entries are consecutive, in the order action, body then title, from
     * 2131886459 to 2131886461.
     */
    public static int live_episode_expired_callout_action = 2131886459;
    public static int live_episode_expired_callout_body = 2131886460;
    public static int live_episode_expired_callout_title = 2131886461;
    public static int loading_episodes = 2131886463;
    public static int menu_remove_from_list = 2131886587;
    public static int minutes_narrow = 2131886593;
    public static int more = 2131886594;
    public static int navigation_back = 2131886685;
    public static int no_browser_found = 2131886688;
    public static int no_connection_text = 2131886689;
    public static int no_connection_title = 2131886690;
    public static int no_connection_try_again = 2131886691;
    public static int no_episodes_available = 2131886692;
    /**
     * The three no_search_results_found entries run from 2131886694 to 2131886696.
     */
    public static int no_search_results_found_content_description = 2131886694;
    public static int no_search_results_found_header = 2131886695;
    public static int no_search_results_found_message = 2131886696;
    public static int no_slogan = 2131886697;
    public static int not_interested = 2131886699;
    public static int on_air_tag = 2131886701;
    public static int on_demand_title = 2131886703;
    public static int outage_text = 2131886715;
    public static int outage_title = 2131886716;
    public static int pause = 2131886726;
    public static int play = 2131886727;
    public static int played = 2131886728;
    /**
     * The player button entries form one block from 2131886729 to 2131886736, with three actions
     * followed by five states.
     */
    public static int player_button_action_pause = 2131886729;
    public static int player_button_action_play = 2131886730;
    public static int player_button_action_stop = 2131886731;
    public static int player_button_state_error = 2131886732;
    public static int player_button_state_loading = 2131886733;
    public static int player_button_state_paused = 2131886734;
    public static int player_button_state_playing = 2131886735;
    public static int player_button_state_stopped = 2131886736;
    public static int plural_suffix = 2131886740;
    public static int podcast = 2131886741;
    public static int postcode_input_description = 2131886744;
    public static int postcode_input_description_onboarding = 2131886745;
    public static int postcode_label = 2131886747;
    /**
     * Each premium benefit has its description one below its title, for example 2131886771 and
     * 2131886772.
     */
    public static int premium_benefit_exclusive_stations_description = 2131886771;
    public static int premium_benefit_exclusive_stations_title = 2131886772;
    public static int premium_benefit_no_ad_break_description = 2131886773;
    public static int premium_benefit_no_ad_break_title = 2131886774;
    public static int premium_benefit_on_demand_specials_description = 2131886775;
    public static int premium_benefit_on_demand_specials_title = 2131886776;
    public static int premium_benefits_header = 2131886777;
    public static int premium_benefits_subheader = 2131886778;
    public static int premium_upsell_card_body = 2131886797;
    public static int premium_upsell_card_button = 2131886798;
    public static int premium_upsell_card_disclaimer = 2131886799;
    /**
     * The title and title2 entries are separate, at 2131886800 and 2131886801.
     */
    public static int premium_upsell_card_title = 2131886800;
    public static int premium_upsell_card_title2 = 2131886801;
    public static int premium_upsell_card_trial_button = 2131886802;
    /**
     * The policy name and its _url entry are adjacent, at 2131886808 and 2131886809.
     */
    public static int privacy_policy = 2131886808;
    public static int privacy_policy_url = 2131886809;
    public static int recent_searches_clear_all_text = 2131886829;
    public static int recent_searches_header_text = 2131886830;
    public static int recent_searches_subtitle = 2131886831;
    public static int recently_updated = 2131886832;
    public static int remove = 2131886849;
    public static int report_podcast = 2131886855;
    public static int report_podcast_header = 2131886858;
    public static int resume = 2131886860;
    public static int save = 2131886863;
    public static int search_rayo = 2131886867;
    public static int search_results_found = 2131886868;
    public static int search_results_subtitle = 2131886869;
    public static int search_title = 2131886870;
    /**
     * These search_type_ names repeat in TimeUnitIds with different values. For example,
     * search_type_episode is 2131886873 here but 2131755024 there, so references must name the
     * class. The search_type_all, _collection and _podcast_episode entries appear only here.
     */
    public static int search_type_all = 2131886871;
    public static int search_type_collection = 2131886872;
    public static int search_type_episode = 2131886873;
    public static int search_type_podcast = 2131886874;
    public static int search_type_podcast_episode = 2131886875;
    public static int search_type_show = 2131886876;
    public static int search_type_station = 2131886877;
    public static int second_ordinal_suffix = 2131886881;
    public static int seconds_narrow = 2131886882;
    public static int see_all = 2131886883;
    public static int see_more_episodes = 2131886885;
    public static int select_all = 2131886886;
    /**
     * The three server_outage entries are consecutive, from 2131886888 to 2131886890. They are
     * separate from outage_text and outage_title, which sit at 2131886715 and 2131886716.
     */
    public static int server_outage_retry_button = 2131886888;
    public static int server_outage_text = 2131886889;
    public static int server_outage_title = 2131886890;
    public static int show = 2131886905;
    public static int show_followed = 2131886906;
    public static int show_removed = 2131886908;
    public static int show_results_button = 2131886909;
    /**
     * The sleep_timer, sleep_timer_finished and sleep_timer_title entries are consecutive from
     * 2131886914.
     */
    public static int sleep_timer = 2131886914;
    public static int sleep_timer_finished = 2131886915;
    public static int sleep_timer_title = 2131886916;
    public static int stop = 2131886925;
    public static int terms_and_conditions = 2131886934;
    public static int th_ordinal_suffix = 2131886935;
    public static int third_ordinal_suffix = 2131886936;
    public static int time_left = 2131886939;
    public static int tracklist = 2131886943;
    public static int unfollow = 2131886946;
    public static int updated_ago = 2131886957;
    public static int view_less = 2131886961;
    public static int view_library = 2131886962;
    public static int view_more = 2131886963;
    /**
     * This is the largest value here, 2131886967.
     */
    public static int your_shows = 2131886967;
}
