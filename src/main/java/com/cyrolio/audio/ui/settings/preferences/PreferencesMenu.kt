package com.cyrolio.audio.ui.settings.preferences

/**
 * The two preference lists the menu opens. Its text is the preference type that the change screen
 * reads from its "type" argument: "tag" for genres, "station" for stations.
 */
enum class PreferencesMenu(private val type: String) {
    GENRES("tag"),
    STATIONS("station");

    override fun toString(): String = type
}
