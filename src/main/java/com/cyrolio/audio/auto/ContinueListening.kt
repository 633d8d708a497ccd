/*
 * Singleton Section object bound to the CONTINUE_LISTENING section identifier.
 */
package com.cyrolio.audio.auto

data object ContinueListeningSection : Section(
    sectionId = SectionId.CONTINUE_LISTENING,
)
