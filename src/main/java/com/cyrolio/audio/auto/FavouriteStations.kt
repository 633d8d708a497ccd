/*
 * Singleton Section object bound to the FAVOURITE_STATIONS section identifier.
 */
package com.cyrolio.audio.auto

data object FavouriteStationsSection : Section(
    sectionId = SectionId.FAVOURITE_STATIONS,
)
