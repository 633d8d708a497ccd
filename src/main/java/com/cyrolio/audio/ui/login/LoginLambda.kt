/*
 * Function-typed class whose kind picks one of two jobs. Kind 0 adds a StationItem per station to
 * a lazy list. Any other kind draws content and fades out its lower edge based on scroll position.
 * state and arg are untyped and cast per kind, so a mismatched pair throws ClassCastException.
 */
package com.cyrolio.audio.ui.login

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

internal class LoginLambda(
    val state: Any,
    val fadeHeight: Float,
    val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                val scope = arg as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val items = state as List<Station>
                scope.items(items) { item ->
                    StationItem(item, fadeHeight.dp)
                }
            }
            else -> {
                val scope = arg as ContentDrawScope
                // Content is drawn first so the mask below has pixels to act on.
                scope.drawContent()
                val colors = listOf(Color.Black, Color.Transparent)
                val canvasHeight = scope.size.height
                val scrollState = state as ScrollState
                // If the canvas spans the whole scrolled content, this is the bottom of the
                // visible area; for example height 1000, maxValue 300 and value 100 give endY 800.
                val endY = canvasHeight - scrollState.maxValue + scrollState.value
                // Fade length is capped by the distance left to scroll: with 48 px from fadeHeight
                // and 200 px left, the gradient runs from 752 to 800.
                val exactSize =
                    kotlin.math.min(
                        scope.run {
                            fadeHeight.dp.toPx()
                        },
                        scrollState.maxValue.toFloat() - scrollState.value
                    )
                // At the scroll end exactSize is 0, so no mask is drawn and the content stays
                // fully opaque.
                if (exactSize != 0f) {
                    // DstIn keeps existing pixels only where the brush is opaque, so content fades
                    // to transparent toward endY.
                    scope.drawRect(
                        brush = Brush.verticalGradient(
                            colors = colors,
                            startY = endY - exactSize,
                            endY = endY
                        ),
                        blendMode = BlendMode.DstIn
                    )
                }
            }
        }
    }
}
