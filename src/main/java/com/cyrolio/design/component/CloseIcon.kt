package com.cyrolio.design.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.resource.DrawableIds
import app.theme.AppTheme

/** The close cross, in the theme's text colour. */
@Composable
fun CloseIcon(modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(DrawableIds.ic_close),
        contentDescription = null,
        modifier = modifier,
        tint = AppTheme.colors.neutral1000to0,
    )
}
