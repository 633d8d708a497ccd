/*
 * Supplies an image slot that ignores its string argument and always draws the theme's empty-image
 * placeholder, filling its bounds and anchored to the bottom centre.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.AppTheme

/**
 * The null content description marks the image as decorative for accessibility.
 */
val PlaceholderImageContent: @Composable (String) -> Unit = {
    Image(
        painter = painterResource(AppTheme.drawables.emptyImagePlaceholder),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        alignment = Alignment.BottomCenter
    )
}
