/*
 * Draws an 80 dp full-width strip that fades from transparent into the neutral0to1000 theme color,
 * but only while the scroll state can scroll forward. Once there is nothing more to scroll, the
 * Box keeps its size but has no background.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun BottomScrim(
    modifier: Modifier,
    scrollState: ScrollableState,
) {
    val weight = modifier
        .height(80.dp)
        .fillMaxWidth()

    // This local shadows the parameter, so the optional background starts from a plain Modifier
    // while the caller's modifier carries on inside weight.
    val modifier = Modifier

    // Scrim that appears when can scroll more and is non-interactable
    weight.then(
        if (scrollState.canScrollForward) {
            modifier.background(
                brush = Brush.verticalGradient(
                    listOf(
                        AppTheme.colors.neutral0to1000.copy(
                            alpha = 0.0f
                        ),
                        AppTheme.colors.neutral0to1000
                    )
                )
            )
        } else {
            modifier
        }
    ).also {
        // The Box is drawn in both cases, so the strip keeps its space in the layout.
        Box(
            modifier = it
        )
    }
}
