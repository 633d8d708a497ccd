/*
 * Singleton Section object bound to the HOME section identifier.
 */
package com.cyrolio.audio.auto

data object HomeSection : Section(
    sectionId = SectionId.HOME,
)
