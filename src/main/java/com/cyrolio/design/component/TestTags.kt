/*
 * Collects string identifiers for UI elements, grouped by screen or feature. Most are compile-time
 * constants, and a few functions build an identifier from a label passed in at runtime. Apart from
 * bottomNavigation, those functions lowercase the label and turn spaces into underscores. Nothing
 * here holds state, so members can be read in any order.
 */
package com.cyrolio.design.component

/**
 * An identifier is its string value, not the constant's name, and several names differ from their
 * values. Being const, each value is inlined into callers when they compile, so an edit only
 * reaches callers once they are recompiled.
 */
object TestTags {
    // General Tags
    const val LOADING_CIRCLE = "loading_circle"
    const val LOADING_ITEM = "loading_item"
    const val CALLOUT_CARD_CLOSE_BUTTON = "callout_card_close_button"
    const val SEARCH_BAR_COMPONENT = "search_bar_component"
    const val SEARCH_RESULTS_LIST = "search_results_list"
    const val BOTTOM_SHEET_CLOSE_BUTTON = "bottom_sheet_close_button"
    const val NAVIGATION_BACK_BUTTON = "navigation_back_button"
    const val CLOSE_BUTTON = "close_button"

    // Player
    const val MINI_PLAYER = "mini_player"
    const val MAXI_PLAYER_TITLE = "maxi_player_title"
    const val MAXI_PLAYER_DISMISS_ICON = "maxi_player_dismiss_icon"
    const val MAXI_PLAYER_MENU = "maxi_player_menu"
    const val MAXI_PLAYER_SUBTITLE = "maxi_player_subtitle"
    const val MAXI_PLAYER_SEEK_BAR = "maxi_player_seek_bar"
    const val PLAY_STOP_BUTTON = "play_stop_button"

    // Components
    const val HERO_ARROW_ICON = "hero_arrow_icon"
    /**
     * Appends item unchanged, with no lowercasing or space replacement, unlike the builders
     * further down. For example, "home" gives "bottom_navigation_home", while "My Library" keeps
     * its capitals and space. Both the tagging side and the lookup side must pass the same
     * spelling.
     */
    fun bottomNavigation(item: String) = "bottom_navigation_$item"

    // Podcast
    const val EPISODE_PLAY_BUTTON = "episode_play_button"
    const val EPISODE_PAUSE_RESUME_BUTTON = "episode_pause_resume_button"
    const val SINGLE_EPISODE_CARD = "single_episode_card"
    const val FEATURED_PODCASTS_ROW = "featured_podcasts_row"
    // Podcast Show
    const val PODCAST_SHOW_TITLE = "podcast_show_title"
    const val PODCAST_SHOW_EPISODES_LIST = "podcast_show_episodes_list"
    /**
     * The value leaves out "show", so it reads "podcast_top_section" even though the constant is
     * named PODCAST_SHOW_TOP_SECTION.
     */
    const val PODCAST_SHOW_TOP_SECTION = "podcast_top_section"
    const val SEE_MORE_EPISODES_BUTTON = "see_more_episodes_button"
    const val SEE_ALL_EPISODES_BUTTON = "see_all_episodes_button"

    // Boxes
    const val SETTINGS_BUTTON = "settings_button"
    const val CONTINUE_BUTTON = "continue_button"

    // On Boarding
    const val CAROUSEL_COLLECTION = "carousel_collection"
    const val CAROUSEL_COLLECTION_TITLE = "carousel_collection_title"
    const val HERO_STATION_SWITCHER = "hero_station_switcher"
    /**
     * Despite the pager name, the value names an episode card from the carousel collection,
     * following the same pattern as the hero collection value below.
     */
    const val CAROUSEL_COLLECTION_HORIZONTAL_PAGER = "episode_card_from_carousel_collection"
    const val HERO_COLLECTION_EPISODE_CARD = "episode_card_from_hero_collection"

    const val ONBOARDING_CONTINUE_BUTTON = "onboarding_continue_button"
    const val SKIP_BUTTON = "skip_button"

    const val ONBOARDING_TAG_DISC = "onboarding_tag_disc"

    const val ERROR_RETRY_BUTTON = "error_retry_button"

    // Account Settings
    const val NAME_INPUT_FIELD = "name_input_field"
    const val EMAIL_INPUT_FIELD = "email_input_field"
    const val GENDER_INPUT_FIELD = "gender_input_field"
    const val POSTCODE_INPUT_FIELD = "postcode_input_field"
    const val SHOW_RESULTS_BUTTON = "show_results_button"
    const val CONFIRM_BUTTON = "confirm_button"
    const val TOS_CHECKBOX = "tos_checkbox"

    // Onboarding with Tag
    const val RATHER_NOT_SAY_TEXT_BUTTON = "rather_not_say_text_button"
    const val DATE_INPUT_FIELD = "date_input_field"

    const val BAUER_MEDIA_GROUP_BRANDS_TEXT = "bauer_media_group_brands_text_tag"

    // Collection Screen
    const val GRID_COLLECTION = "grid_collection"
    /**
     * The value reverses the name's word order: "grid_collection_card".
     */
    const val COLLECTION_GRID_CARD = "grid_collection_card"
    const val COLLECTION_SCREEN_SUBTITLE = "collection_screen_subtitle"

    const val COLLECTION_EPISODE_LIST_ITEM = "collection_episode_list_item"

    const val LOGIN_BUTTON = "login_button"
    const val LOGOUT_BUTTON = "logout_button"

    // For you screen
    const val FOR_YOU_PODCAST_EPISODE_CARD = "for_you_podcast_episode_card"
    const val FOR_YOU_CONTINUE_LISTENING_CARD = "for_you_continue_listening_card"
    const val FOR_YOU_ON_AIR_EPISODE_CARD = "for_you_on_air_episode_card"
    const val FOR_YOU_ON_DEMAND_EPISODE_CARD = "for_you_on_demand_episode_card"
    /**
     * This constant and the next hold the identical string "hero_collection_card". Any element
     * tagged through either name therefore carries the same identifier, and a lookup by one also
     * matches elements tagged with the other.
     */
    const val ON_DEMAND_HERO_COLLECTION_CARD = "hero_collection_card"
    const val FOR_YOU_HERO_COLLECTION_CARD = "hero_collection_card"

    // Search Screen
    const val SEARCH_RESULT_LIST_ITEM = "search_list_item"
    const val SEARCH_RESULT_STATION_LIST_ITEM = "search_result_station_list_item"

    // App Bar
    const val TOP_APP_BAR_TITLE = "top_app_bar_title"

    /**
     * Lowercases the option with Kotlin's locale-independent lowercase(), then replaces each space
     * with an underscore, so "Rather Not Say" gives "radio_button_rather_not_say". Only the space
     * character is replaced: tabs, hyphens and punctuation pass through, two spaces give two
     * underscores, and an empty option yields just "radio_button_".
     */
    fun radioButtonOption(option: String) =
        "radio_button_${option.lowercase().replace(" ", "_")}"

    /**
     * Normalises the label the same way as radioButtonOption, so "Rock Music" gives
     * "tag_box_pill_rock_music". Two labels that differ only in case map to one identifier.
     */
    fun tagBoxPillButtonOption(option: String) =
        "tag_box_pill_${option.lowercase().replace(" ", "_")}"

    const val FORGOT_PASSWORD_TEXT_BUTTON = "forgot_password_text_button"
    const val PASSWORD_INPUT_FIELD = "password_input_field"

    // Text Box
    const val CLICKABLE_TEXT = "clickable_text"
    /**
     * Applies the same lowercase-and-underscore rule under this prefix, so "Sign Up" gives
     * "registration_text_button_sign_up".
     */
    fun registrationTextButtonOption(option: String) =
        "registration_text_button_${option.lowercase().replace(" ", "_")}"

    const val CLICKABLE_TEXT_ANNOTATION = "clickable_text_annotation"
    const val PREMIUM_UPSELL_PILL = "premium_upsell_pill"

    // Dialogs
    const val ALERT_DIALOG_DISMISS_BUTTON = "alert_dialog_dismiss_button"
    const val ALERT_DIALOG_CONFIRM_BUTTON = "alert_dialog_confirm_button"

    // Calendar Dialog
    const val CALENDAR_DIALOG_DISMISS_BUTTON = "calendar_dialog_dismiss_button"
    const val CALENDAR_DIALOG_CONFIRM_BUTTON = "calendar_dialog_confirm_button"

    // Ball
    const val BALL_WITH_TEXT = "ball_with_text"
    const val EDIT_BALL_WITH_TEXT = "edit_ball_with_text"

    // Settings Menu Items
    const val MY_LIBRARY_BUTTON = "my_library_button"
    const val MENU_ITEM = "menu_item"
    const val GENRES_PREFERENCES_MENU_ITEM = "genres_preferences_menu_item"
    const val GENRES_AND_STATIONS_MENU_ITEM = "genres_and_stations_menu_item"
    const val STATIONS_PREFERENCES_MENU_ITEM = "stations_preferences_menu_item"
    const val REGION_SETTINGS_MENU_ITEM = "region_settings_menu_item"
    const val MARKETING_PREFERENCES_MENU_ITEM = "marketing_preferences_menu_item"
    const val PREMIUM_MENU_ITEM = "premium_menu_item"
    const val CHANGE_NAME_MENU_ITEM = "change_name_menu_item"
    const val CHANGE_PASSWORD_MENU_ITEM = "change_password_menu_item"
    const val CHANGE_GENDER_MENU_ITEM = "change_gender_menu_item"
    const val CHANGE_POSTCODE_MENU_ITEM = "change_postcode_menu_item"
    /**
     * The value drops the "change_" prefix that the neighbouring change menu-item constants keep.
     */
    const val CHANGE_DATE_OF_BIRTH_MENU_ITEM = "date_of_birth_menu_item"
    const val PRIVACY_MENU_ITEM = "privacy_menu_item"
    const val PRIVACY_POLICY_MENU_ITEM = "privacy_policy_menu_item"
    const val TERMS_AND_CONDITIONS_MENU_ITEM = "terms_and_conditions_menu_item"
    const val PRIVACY_MANAGER_MENU_ITEM = "privacy_manager_menu_item"
    const val HELP_AND_SUPPORT_MENU_ITEM = "help_and_support_menu_item"
    const val BATTERY_SETTINGS_CHECKBOX = "battery_settings_checkbox"
    const val BATTERY_SETTINGS_MENU_ITEM = "battery_settings_menu_item"
    /**
     * These generic container identifiers are not tied to one screen. If several containers on a
     * screen carry the same one, a lookup by it finds more than one node.
     */
    const val LAZY_COLUMN = "lazy_column"
    const val LAZY_ROW = "lazy_row"
    const val COLUMN = "column"
    const val CLOSE_ICON = "close_icon"
    const val MARKETING_PREFERENCES_SWITCH = "marketing_preferences_switch"
    const val BATTERY_SETTINGS_POWER_SAVING_MENU_ITEM =
        "battery_settings_power_saving_menu_item"
    const val PRIVACY_POLICY = "privacy_policy"
    const val UPDATE_BUTTON = "update_button"
    const val LOADING_INDICATOR = "loading_indicator"
    const val OPTIONS_MENU = "options_menu"
    const val RELEASED_ON_TEXT = "released_on_text"
    const val DELETE_ACCOUNT_TEXT_BUTTON = "delete_account_text_button"
    const val ACCOUNT_MENU_ITEM = "account_menu_item"

    // Premium Upsell
    const val PREMIUM_UPSELL_BANNER = "premium_upsell_banner"

    /**
     * This value is distinct from MY_LIBRARY_BUTTON in the settings group above, so each
     * identifier matches only elements tagged with its own string.
     */
    const val MY_LIBRARY_MENU_ITEM = "my_library_menu_item"
    const val CALLOUT_CARD_ACTION_BUTTON = "callout_card_action_button"

    const val FAILURE_SCREEN_SKIP_BUTTON = "failure_screen_skip_button"
    const val FAILURE_SCREEN_TRY_AGAIN_BUTTON = "failure_screen_try_again_button"

    const val POSTCODE_PROMPT_SCREEN_SKIP_BUTTON = "postcode_prompt_screen_skip_button"
    const val ENTER_POSTCODE_BUTTON = "enter_postcode_button"

    const val PREMIUM_UPSELL_BUTTON = "premium_upsell_button"

    const val BACK_TO_TOP_FLOATING_BUTTON = "back_to_top_floating_button"
}
