package com.cyrolio.design.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme
import androidx.compose.material3.CenterAlignedTopAppBar as MaterialCenterAlignedTopAppBar
import androidx.compose.material3.TopAppBar as MaterialTopAppBar

/**
 * The collapsing bar TopAppBar draws: its background and title fade in with [progress] (0 to 1),
 * and [containerColor] is the colour of its content. The title is centred when [isCentered], and
 * a click on it calls [onNavigationClick].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CenterAlignedTopAppBar(
    progress: Float,
    modifier: Modifier = Modifier,
    isCentered: Boolean,
    onNavigationClick: () -> Unit,
    title: String,
    containerColor: Color,
    navigationIcon: (@Composable () -> Unit)?,
    actions: (@Composable RowScope.() -> Unit)?,
) {
    val titleContent: @Composable () -> Unit = {
        RayoText(
            text = title,
            modifier = Modifier.alpha(progress).clickable(onClick = onNavigationClick),
            color = containerColor,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.heading.title,
        )
    }
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = AppTheme.colors.neutral0to1000.copy(alpha = progress),
        navigationIconContentColor = containerColor,
        titleContentColor = containerColor,
        actionIconContentColor = containerColor,
    )
    if (isCentered) {
        MaterialCenterAlignedTopAppBar(
            title = titleContent,
            modifier = modifier,
            navigationIcon = navigationIcon ?: {},
            actions = actions ?: {},
            colors = colors,
        )
    } else {
        MaterialTopAppBar(
            title = titleContent,
            modifier = modifier,
            navigationIcon = navigationIcon ?: {},
            actions = actions ?: {},
            colors = colors,
        )
    }
}
