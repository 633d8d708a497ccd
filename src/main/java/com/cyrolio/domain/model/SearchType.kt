package com.cyrolio.domain.model

/**
 * Search categories, each with an entityType string. COLLECTION and UNKNOWN take the constructor's
 * default.
 */
enum class SearchType(val entityType: String = "") {
    ALL("ALL"),
    STATION("station"),
    EPISODE("listenagain"),
    SHOW("listenagain_show"),
    PODCAST_SHOW("podcast"),
    PODCAST_EPISODE("podcast_episode"),
    COLLECTION,
    UNKNOWN
}
