/*
 * Draws a fixed-size tooltip: a stretched background drawable with a title, body text and a single
 * dismiss button stacked at its bottom. It also supplies a PopupPositionProvider that places a
 * popup just below an anchor. That popup's right edge sits 15dp beyond the anchor's right edge.
 * The tooltip always uses the light colour palette whatever the surrounding theme. Hiding the
 * tooltip is left to whoever handles onDismiss.
 */
package com.cyrolio.audio.ui.foryou

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import com.cyrolio.audio.StringRes
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.design.component.RayoText
import app.resource.DrawableIds
import app.theme.AppTheme
import app.theme.LocalColors
import app.theme.lightColors

/**
 * The tooltip never hides itself. onDismiss is only wired to the button, so the caller must stop
 * showing it.
 */
@Composable
fun MyLibraryTooltip(
    onDismiss: () -> Unit,
) {
    val backgroundDrawable = DrawableIds.my_library_tooltip
    // AppTheme.colors inside this block reads the remembered light palette. neutral1000to0
    // therefore resolves to its light-theme value even in dark mode.
    CompositionLocalProvider(LocalColors provides remember { lightColors() }) {
        Box(
            modifier = Modifier
                .size(width = 287.dp, height = 391.dp)
        ) {
            // FillBounds stretches the drawable to 287×391dp regardless of its aspect ratio. With
            // a null contentDescription, accessibility services skip the image.
            Image(
                painter = painterResource(id = backgroundDrawable),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
            // The padding is applied before fillMaxWidth, so the column is 287 − 2×24 = 239dp
            // wide. It wraps its content height and is pinned to the bottom. The text therefore
            // stacks upward from 32dp above the bottom edge, and the space above shows only the
            // background.
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = AppTheme.spacing.spacing24,
                    )
                    .padding(
                        bottom = AppTheme.spacing.spacing32,
                    )
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                RayoText(
                    text = stringResource(StringRes.my_library_tooltip_title),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.heading.medium,
                    color = AppTheme.colors.neutral1000to0,
                )
                RayoText(
                    text = stringResource(StringRes.my_library_tooltip_body),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body.medium,
                    modifier = Modifier.padding(top = AppTheme.spacing.spacing8),
                    color = AppTheme.colors.neutral1000to0,
                )
                PrimaryButton(
                    text = stringResource(StringRes.cool),
                    onClick = onDismiss,
                    modifier = Modifier
                        .padding(top = AppTheme.spacing.spacing24)
                        .fillMaxWidth(),
                )
            }
        }
    }
}

@Composable
fun rememberMyLibraryTooltipPositionProvider(): PopupPositionProvider {
    // The 15dp offset is converted using the current density, e.g. 30px at density 2.0.
    val rightEdgeOffsetPx = with(LocalDensity.current) { 15.dp.roundToPx() }
    // Keyed on the pixel value, so a new provider is built only when density changes that value.
    return remember(rightEdgeOffsetPx) {
        // Places the popup below the anchor, its right edge aligned to the anchor's and shifted right by 15dp.
        object : PopupPositionProvider {
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize,
            ): IntOffset {
                // With anchor right = 1000, popup width = 600 and offset 30, x = 430, so the
                // popup's right edge lands at 1030. Neither windowSize nor layoutDirection is
                // used, so the result is not clamped to the window or mirrored for right-to-left
                // layouts.
                return IntOffset(
                    x = anchorBounds.right - popupContentSize.width + rightEdgeOffsetPx,
                    y = anchorBounds.bottom,
                )
            }
        }
    }
}
