/*
 * Provides a back-arrow icon as a composable lambda with an AnimatedVisibilityScope receiver, so
 * it fits slots that expect that lambda type. The icon uses theme colours for both its
 * rounded-square background and its tint.
 */
package com.cyrolio.design.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resource.StringIds
import app.theme.AppTheme

/**
 * Background comes before fillMaxSize and padding, so the background covers the whole slot while
 * the 2.dp padding insets only the arrow inside it.
 */
val AnimatedBackIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
    Icon(
        painter = painterResource(AppTheme.Icons.directionLeft),
        contentDescription = stringResource(StringIds.navigation_back),
        modifier =
            Modifier
                .background(AppTheme.colors.neutral1000to0, AppTheme.ThemeShapes.roundedSquare)
                .fillMaxSize()
                .padding(2.dp),
        tint = AppTheme.colors.neutral0to1000,
    )
}
