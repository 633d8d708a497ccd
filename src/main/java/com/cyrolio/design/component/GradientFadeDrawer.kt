/*
 * Draws a composable's background with a horizontally shifted shader brush, then its content, then
 * optionally fades both horizontal edges out. Each call changes the shared ScaledImageShader's
 * local matrix and offset before drawing with it.
 */
package com.cyrolio.design.component

import android.graphics.Matrix
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class GradientFadeDrawer(
    private val state: ScaledImageShader,
    private val offset: Float,
    private val fadeSize: Float
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        val shader = state.shader
        if (shader != null) {
            val m = Matrix(state.localMatrix)
            // preConcat applies the shift before the existing local matrix, so it moves the shader
            // within its own coordinates. A null shader skips this, but the offset is still
            // stored.
            m.preConcat(Matrix().apply { setTranslate(offset, 0f) })
            shader.setLocalMatrix(m)
        }
        state.offset = offset
        with(scope) {
            // Fill the bounds with the shifted shader brush
            drawRect(brush = state, blendMode = BlendMode.SrcOver)

            // Draw the content on top of the background
            drawContent()

            // Mask both horizontal edges with a transparent-to-black gradient
            if (fadeSize > 0) {
                // Stops are fractions of the width. With fadeSize 0.1, the edges stay transparent
                // up to 0.1, ramp to black by 0.225, stay black until 0.775, and fade out from
                // 0.9.
                val fadeColorStops = arrayOf(
                    fadeSize to Color.Transparent,
                    fadeSize + 0.125f to Color.Black,
                    1.0f - (fadeSize + 0.125f) to Color.Black,
                    1.0f - fadeSize to Color.Transparent,
                )
                // DstIn keeps earlier drawing only where the gradient is opaque, so the background
                // and content are masked together.
                drawRect(
                    brush = Brush.horizontalGradient(
                        colorStops = *fadeColorStops
                    ),
                    blendMode = BlendMode.DstIn
                )
            }
        }
    }
}
