package com.cyrolio.design.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Content of the marquee row. Draws a leading [GradientEdge] only while the row is offset by a
 * non-zero amount smaller than [threshold], then a trailing [GradientEdge] at the row's end.
 */
@Composable
fun MarqueeRowContent(
  threshold: Int,
  textColor: Color,
  offsetState: MutableIntState,
) {
  Row {
    // The leading fade shows only once scrolling has started and disappears when the offset
    // reaches threshold in either direction.
    if (offsetState.intValue != 0 && Math.abs(offsetState.intValue) < threshold) {
      GradientEdge(
        startColor = textColor,
        endColor = Color.Transparent,
      )
    }

    // The weighted spacer pushes the trailing fade to the row's end.
    Spacer(
      modifier = Modifier.weight(1f),
    )

    GradientEdge(
      startColor = Color.Transparent,
      endColor = textColor,
    )
  }
}
