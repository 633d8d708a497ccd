/*
 * Singleton Section object bound to the ON_DEMAND section identifier.
 */
package com.cyrolio.audio.auto

data object OnDemandSection : Section(
    sectionId = SectionId.ON_DEMAND,
)
