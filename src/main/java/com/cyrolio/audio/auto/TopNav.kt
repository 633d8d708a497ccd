/*
 * Singleton Section object bound to the TOP_NAV section identifier.
 */
package com.cyrolio.audio.auto

data object TopNavSection : Section(
    sectionId = SectionId.TOP_NAV,
)
