package com.cyrolio.design.component

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * A [MeasurePolicy] that measures its first child with the incoming `maxWidth`
 * increased by `2 * paddingDp`, and reports that widened `maxWidth` as its own
 * width. An unbounded `maxWidth` is left as is and the child's width is reported.
 * The height is the child's height, or 0 when there is no child.
 */
internal class PaddedMeasurePolicy(private val paddingDp: Dp) : MeasurePolicy {
  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints,
  ): MeasureResult {
    val paddingPx = paddingDp.roundToPx()
    // With maxWidth 300px and 8px padding the child may grow to 316px. Reporting a width past
    // maxWidth makes Compose center the overflow, so about paddingPx spills past each side.
    val expanded =
      if (constraints.hasBoundedWidth) {
        constraints.copy(maxWidth = constraints.maxWidth + 2 * paddingPx)
      } else {
        constraints
      }
    // Only the first child is measured and placed; any others are ignored.
    val placeable = measurables.firstOrNull()?.measure(expanded)
    return layout(
      width = if (expanded.hasBoundedWidth) expanded.maxWidth else placeable?.width ?: 0,
      height = placeable?.height ?: 0,
    ) {
      placeable?.placeRelative(0, 0)
    }
  }
}
