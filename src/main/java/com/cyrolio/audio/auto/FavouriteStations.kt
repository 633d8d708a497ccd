package com.cyrolio.audio.auto

/**
 * Single section object for SectionId.FAVOURITE_STATIONS; data object gives readable toString.
 */
data object FavouriteStations : Section(
    id = SectionId.FAVOURITE_STATIONS,
)
