package com.cyrolio.audio.auto

/**
 * Single section object for SectionId.RECOMMENDED; data object gives readable toString.
 */
data object Recommended : Section(
    id = SectionId.RECOMMENDED,
)
