/*
 * Paints a horizontal gradient highlight over a node's content, limited to a shape. Each draw pass
 * rebuilds the brush from the current gradient position and the two colours. It then draws the
 * content and fills either the full rectangle or the shape's outline with that brush. The last
 * size and outline are kept in fields between draw passes.
 */
package com.cyrolio.design.modifier

import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo

/**
 * Draws a horizontal gradient centred on [gradientPosition] over the content, in the bounds of [shape].
 */
internal class BackgroundModifier(
    private val gradientPosition: Float,
    private val shape: Shape,
    private val shimmerColor: Color,
    private val highlightColor: Color,
    inspectorInfo: InspectorInfo.() -> Unit,
) : InspectorValueInfo(inspectorInfo), DrawModifier {
    private var lastSize: Size? = null
    private var cachedOutline: Outline? = null

    /**
     * Stays null until the first draw; every later draw replaces it.
     */
    private var brush: Brush? = null

    override fun ContentDrawScope.draw() {
        // Stop offsets are fractions of startX..endX, here 0 to twice the width; e.g. position 0.5
        // and width 100px put the stops at 50, 100 and 150px.
        brush = Brush.horizontalGradient(
            colorStops = arrayOf(
                (gradientPosition - 0.25f) to shimmerColor,
                (gradientPosition) to highlightColor,
                (gradientPosition + 0.25f) to shimmerColor,
            ),
            startX = 0f,
            endX = size.width * 2,
        )

        // Content is drawn first, so the gradient covers it.
        drawContent()
        // Identity check: a rectangle fills the whole size with drawRect and needs no outline.
        if (shape === RectangleShape) {
            brush?.let { drawRect(brush = it) }
        } else {
            val outline = if (size == lastSize && layoutDirection == null) {
                cachedOutline!!
            } else {
                // The outline depends on size, layout direction and the scope's density.
                shape.createOutline(size, layoutDirection, this)
            }
            brush?.let { drawOutline(outline, brush = it) }
            cachedOutline = outline
            lastSize = size
        }
    }

    /**
     * Position, shape and both colours count toward equality; the hash uses only position and shape.
     */
    override fun equals(other: Any?): Boolean {
        // Colours are compared here but left out of hashCode; equal objects still share position
        // and shape, so their hashes match.
        if (other !is BackgroundModifier) return false
        return gradientPosition == other.gradientPosition && shape == other.shape &&
            shimmerColor == other.shimmerColor && highlightColor == other.highlightColor
    }

    override fun hashCode() = 31 * gradientPosition.hashCode() + shape.hashCode()

    override fun toString(): String = "Background(gradientPosition=$gradientPosition, shape=$shape)"
}
