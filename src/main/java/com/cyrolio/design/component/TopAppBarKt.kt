/*
 * Renders a top app bar whose color blends from a base color toward another theme color as the
 * passed height rises above a start threshold. The first overload wraps the second, supplying a
 * back-arrow icon. The second computes the blend progress and container color, sets the status bar
 * icon appearance from that color, and hands both to CenterAlignedTopAppBar.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import adaptive.isWideScreen
import app.theme.AppTheme
import com.cyrolio.design.util.rememberWindowInsetsController

/**
 * Wires onNavigateBack to a back-arrow IconButton and passes onTitleClick on as onNavigationClick;
 * isDarkBackground defaults to the inverse of the theme's light flag.
 */
@Composable
@JvmName("TopAppBar_aA_HZ9I")
fun TopAppBar(
    title: String,
    isCentered: Boolean,
    modifier: Modifier = Modifier,
    height: Dp,
    onNavigateBack: () -> Unit,
    isDarkBackground: Boolean = !AppTheme.colors.isLight,
    actions: (@Composable (RowScope.() -> Unit))? = null,
    onTitleClick: () -> Unit = {}
) {
    TopAppBar(
        title = title,
        isCentered = isCentered,
        isDarkBackground = isDarkBackground,
        height = height,
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onNavigateBack) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back"
                )
            }
        },
        actions = actions,
        onNavigationClick = onTitleClick
    )
}

@Composable
fun TopAppBar(
    title: String,
    isCentered: Boolean,
    isDarkBackground: Boolean,
    height: Dp,
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable (() -> Unit))? = null,
    actions: (@Composable (RowScope.() -> Unit))? = null,
    onNavigationClick: () -> Unit = {}
) {
    val systemUiController = rememberWindowInsetsController()

    // Start of the blend in dp: 72 on wide screens, 16 otherwise.
    val bottomPadding = transitionStartHeight()

    // Fraction of the 100dp transition covered above the start height
    val progress = (height.value - bottomPadding).coerceIn(0f..100f) / 100f

    val baseColor = if (isDarkBackground) AppTheme.colors.neutral0to0 else AppTheme.colors.neutral1000to1000

    // Example on a narrow screen: height 66dp gives (66 - 16) / 100 = 0.5, halfway between the two
    // colors; 16dp or less gives baseColor, 116dp or more gives neutral1000to0.
    val containerColor = lerp(baseColor, AppTheme.colors.neutral1000to0, progress.toFloat())

    val sheetState = LocalModalSheetState.current
    val systemInDarkTheme = isSystemInDarkTheme()

    // Light status bar icons apply only over a dark container (luminance below 0.5) when the sheet
    // is hidden or the system theme is light; with no controller this is skipped.
    systemUiController?.let {
        it.isAppearanceLightStatusBars = containerColor.luminance() < 0.5f &&
                (sheetState == ModalSheetState.HIDDEN || !systemInDarkTheme)
    }

    // Descendants read containerColor as their content color.
    CompositionLocalProvider(
        LocalContentColor provides containerColor
    ) {
        CenterAlignedTopAppBar(
            progress = progress,
            modifier = modifier,
            isCentered = isCentered,
            onNavigationClick = onNavigationClick,
            title = title,
            containerColor = containerColor,
            navigationIcon = navigationIcon,
            actions = actions
        )
    }
}

@Composable
private fun transitionStartHeight(): Float =
    if (LocalConfiguration.current.isWideScreen) 72f else 16f
