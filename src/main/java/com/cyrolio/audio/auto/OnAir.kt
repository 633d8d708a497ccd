package com.cyrolio.audio.auto

/**
 * Single section object for SectionId.ON_AIR; data object gives readable toString.
 */
data object OnAir : Section(
    id = SectionId.ON_AIR,
)
