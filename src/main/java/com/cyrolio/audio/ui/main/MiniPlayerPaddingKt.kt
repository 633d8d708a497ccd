package com.cyrolio.audio.ui.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.dp

/** Définition commune de l'espace réservé sous le contenu pour le Mini‑Player. */
val LocalMiniPlayerPadding: ProvidableCompositionLocal<PaddingValues> =
    compositionLocalOf { noMiniPlayerPadding() }

/** PaddingValues lorsqu'une bannière est visible dans le MiniPlayer. */
fun miniPlayerBannerOnlyPadding(): PaddingValues =
    PaddingValues(bottom = (72 - 44).dp)

/** PaddingValues lorsqu'une erreur est affichée dans le MiniPlayer. */
fun miniPlayerErrorPadding(): PaddingValues =
    PaddingValues(bottom = 94.dp)

/** PaddingValues standard lorsque le MiniPlayer est affiché. */
fun miniPlayerPadding(): PaddingValues =
    PaddingValues(bottom = 66.dp)

/** PaddingValues nul pour les cas sans MiniPlayer affiché. */
fun noMiniPlayerPadding(): PaddingValues =
    PaddingValues(0.dp)
