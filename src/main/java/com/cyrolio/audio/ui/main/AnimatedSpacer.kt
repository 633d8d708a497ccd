package com.cyrolio.audio.ui.main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

/**
 * Contenu d'une AnimatedVisibility : un Spacer plein écran peint avec la couleur de fond du thème.
 */
val AnimatedSpacer: @Composable AnimatedVisibilityScope.() -> Unit = {
    Spacer(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background),
    )
}
