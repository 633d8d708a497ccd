package com.cyrolio.domain.repository

interface FeatureFlagRepo {
    enum class FeatureFlag(
        /**
         * The key as declared, which may differ from the constant name: ZENDESK_HIDDEN gives
         * zendesk_icon_hidden_android.
         */
        val flag: String
    ) {
        /**
         * Each constant maps to a key string. Most keys end in _android, but
         * MATERIAL3_CALENDAR_ENABLED and SEARCH_ENABLED use keys without that suffix.
         */
        ZENDESK_HIDDEN("zendesk_icon_hidden_android"),
        MATERIAL3_CALENDAR_ENABLED("material3_calendar_enabled"),
        PODCAST_ENABLED("podcast_enabled_android"),
        TRACKLIST_HIDDEN("tracklist_hidden_android"),
        TRACKLIST_TIMESTAMPS_HIDDEN("tracklist_timestamps_hidden_android"),
        HERITAGE_STATIONS_HIDDEN("heritage_stations_hidden_android"),
        SEARCH_ENABLED("search_enabled"),
        EXTENDED_SEARCH_RESULTS_ENABLED("extended_search_results_enabled_android"),
        PRESENTERS_ENABLED("presenters_enabled_android"),
        PLATFORM_OUTAGE("has_platform_outage_android"),
        PODCAST_EPISODES_IN_SEARCH("podcast_episodes_in_search_enabled_android");
    }
}
