/*
 * Singleton Section object bound to the ON_AIR section identifier.
 */
package com.cyrolio.audio.auto

data object OnAirSection : Section(
    sectionId = SectionId.ON_AIR,
)
