/*
 * Draws a full-width, fixed-height banner in the theme's error colour with one centred line of
 * text. The no-argument overload wraps it in RayoTheme with a fixed message, a 66 dp top offset
 * and 6 dp side padding.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.RayoTheme
import app.theme.largeShadow

@Composable
fun RedBannerError() {
    // Wraps the no-internet banner in RayoTheme so it gets the theme values.
    RayoTheme { RedBannerError("No Internet Connection", 66.dp, Modifier, 6.dp) }
}

@Composable
@JvmName("RedBannerError_jTug3wk")
fun RedBannerError(
    errorMessage: String,
    topOffset: Dp,
    modifier: Modifier,
    horizontalPadding: Dp
) {
    // The same 6 dp serves as the vertical padding and as the size given to largeShadow.
    val verticalPadding = 6.dp
    // Modifier order matters here: padding and offset come before the 88 dp height, and the shadow
    // is applied before clip. The caller's modifier is inserted after clipping, and the background
    // comes last so it fills the clipped shape.
    Box(
        Modifier
            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
            .offset(y = topOffset)
            .fillMaxWidth()
            .height(88.dp)
            .largeShadow(verticalPadding)
            .clip(AppTheme.shapes.medium)
            .then(modifier)
            .semantics { error("Error") }
            .background(AppTheme.colors.error)
    ) {
        // The text is padded by 6 dp at the top centre and limited to one ellipsized line, so a
        // long message cannot grow past the banner's fixed height.
        RayoText(
            errorMessage, Modifier.padding(6.dp).align(Alignment.TopCenter),
            AppTheme.colors.neutral0to1000,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.banner.title
        )
    }
}
