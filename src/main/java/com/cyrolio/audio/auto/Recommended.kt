/*
 * Singleton Section object bound to the RECOMMENDED section identifier.
 */
package com.cyrolio.audio.auto

data object RecommendedSection : Section(
    sectionId = SectionId.RECOMMENDED,
)
