/*
 * Lays out content shifted toward the end by a Dp offset. HorizontalOffsetLayout remembers one
 * PaddedMeasurePolicy per offset value. That policy measures each child in the width left after
 * the offset and places every child at that same offset.
 */
package com.cyrolio.design.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.offset

/**
 * A layout composable which places its content shifted to the right by [horizontalOffset].
 */
@Composable
fun HorizontalOffsetLayout(
    horizontalOffset: Dp,
    content: @Composable () -> Unit,
) {
    Layout(
        measurePolicy = remember(horizontalOffset) { PaddedMeasurePolicy(horizontalOffset) },
        content = content,
    )
}

@Immutable
private class PaddedMeasurePolicy(
    private val horizontalOffset: Dp
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // With no children the layout takes zero size and places nothing.
        if (measurables.isEmpty()) return layout(0, 0) {}

        val horizontalOffsetPx = horizontalOffset.roundToPx()
        val placeables = measurables.map {
            // Example: with maxWidth 300px and a 16px offset, a child may be up to 284px wide, so
            // placed at x=16 it ends at 300. Resetting minWidth lets a child be narrower than the
            // shrunken minimum.
            var childConstraints = constraints.offset(horizontal = -horizontalOffsetPx)
            childConstraints = childConstraints.copy(minWidth = 0)
            it.measure(childConstraints)
        }

        // Children share y=0 and overlap, so the tallest one sets the height.
        val height = placeables.maxOf { it.height }

        return layout(constraints.maxWidth, height) {
            for (placeable in placeables) {
                // placeRelative mirrors the offset in right-to-left layouts.
                placeable.placeRelative(horizontalOffsetPx, 0)
            }
        }
    }
}
