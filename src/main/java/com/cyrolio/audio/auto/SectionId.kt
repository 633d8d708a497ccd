package com.cyrolio.audio.auto

/**
 * The sections of the Android Auto browse tree. Names ending in "_" are prefixes of dynamic
 * node ids (e.g. COLLECTION_12).
 */
enum class SectionId {
    TOP_NAV,
    HOME,
    ON_AIR,
    ON_DEMAND,
    FAVOURITE_STATIONS,
    CONTINUE_LISTENING,
    RECOMMENDED,
    LIBRARY_FOLDER_,
    LIBRARY_,
    RADIO_SHOW_,
    PODCAST_SHOW_,
    COLLECTION_,
}
