/*
 * Draws the background behind a swipeable row. When showBackground is true it fills the row with
 * the surface colour and places a white trash icon at the end, and when it is false it draws
 * nothing.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.theme.AppTheme

internal class SwipeBackgroundLambda(
    private val showBackground: Boolean
) {

    @Composable
    operator fun invoke(
        scope: RowScope
    ) {
        if (showBackground) {
            Box(
                Modifier.fillMaxSize().background(AppTheme.colors.surface)
            ) {
                // With a null content description, accessibility services skip the icon. It is
                // sized to spacing24, inset by spacing20 from the end edge and centred vertically.
                Icon(
                    painterResource(AppTheme.icons.trash), null,
                    Modifier
                        .padding(end = AppTheme.dimens.spacing20)
                        .size(AppTheme.dimens.spacing24)
                        .align(Alignment.CenterEnd),
                    Color.White
                )
            }
        }
    }
}
