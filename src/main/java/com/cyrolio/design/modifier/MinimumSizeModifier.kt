/*
 * Layout modifier that enlarges the reported size to at least a given DpSize, without changing how
 * the content itself is measured, and centres the content in any extra space. Equality rests on
 * the size alone.
 */
package com.cyrolio.design.modifier

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Measures the content at least [minSize] in size and centres it in that area.
 */
internal class MinimumSizeModifier(
    private val minSize: DpSize
) : LayoutModifier {
    override fun equals(other: Any?): Boolean {
        if (other !is MinimumSizeModifier) return false
        return minSize == other.minSize
    }

    override fun hashCode(): Int {
        return minSize.hashCode()
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // The content gets the incoming constraints unchanged, so only the reported size grows,
        // not the content.
        val placeable = measurable.measure(constraints)

        val width = max(placeable.width, minSize.width.roundToPx())
        val height = max(placeable.height, minSize.height.roundToPx())
        return layout(width, height) {
            // Centring offset, e.g. 96px area and 31px content: (96 - 31) / 2 = 32.5, rounded to
            // 33.
            val x = ((width - placeable.width) / 2f).roundToInt()
            val y = ((height - placeable.height) / 2f).roundToInt()
            placeable.place(x, y)
        }
    }
}
