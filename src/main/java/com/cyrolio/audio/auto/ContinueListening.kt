package com.cyrolio.audio.auto

/**
 * Single section object for SectionId.CONTINUE_LISTENING, compared by identity.
 */
data object ContinueListening : Section(
    id = SectionId.CONTINUE_LISTENING,
)
