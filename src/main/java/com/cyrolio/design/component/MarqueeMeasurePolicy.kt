package com.cyrolio.design.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Measure policy for a SubcomposeLayout that shows one line of text and scrolls it sideways when
 * it is wider than the container.
 */
class MarqueeMeasurePolicy(
    val spacing: Float,
    val mainText: @Composable () -> Unit,
    val modifier: Modifier,
    val gradientState: MutableState<Pair<TextLayoutInfo?, Int>>,
    val offsetState: MutableIntState,
    val velocity: Long
) : Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {

    // Measures main text and if main text doesn't fit the line then measures the second one too
    // Also stores textLayoutInfo and spacing for gradient mask
    override fun invoke(
        scope: SubcomposeMeasureScope,
        constraints: Constraints
    ): MeasureResult {
        // Measures main text without a width limit
        val looseConstraints = constraints.copy(maxWidth = Constraints.Infinity)
        // Infinite max width gives the text's natural width, which decides whether it needs
        // scrolling.
        var textLayoutResult = scope.subcompose(MarqueeLayers.MainText) {
            mainText()
        }.first().measure(looseConstraints)

        // These stay null when the text fits, so only the text itself is placed.
        var edgesGradient: Placeable? = null
        var mainTextWrapped: Placeable? = null
        var wrappedGradientParams: Pair<Placeable, Int>? = null

        if (textLayoutResult.width <= constraints.maxWidth) {
            // Text fits: measures the secondary layer within the constraints and clears the gradient info
            textLayoutResult = scope.subcompose(MarqueeLayers.SecondaryText) {
                mainText()
            }.first().measure(constraints)
            // Only the first element is cleared, and the second is kept as it was.
            gradientState.value = null to gradientState.value.second
        } else {
            // Gap between the text and its repetition
            val spacingPx = (spacing * 56f).toInt()

            // Updates info for gradient mask
            gradientState.value =
                TextLayoutInfo(
                    width = spacingPx + textLayoutResult.width,
                    containerWidth = constraints.maxWidth
                ) to gradientState.value.second

            // Checks that we have place for secondary text in the remainder of the line
            val secondXOffset = -offsetState.intValue + spacingPx + textLayoutResult.width
            val remainingSpace = constraints.maxWidth - secondXOffset

            // A repeat copy is measured only when its start, after the current offset, spacing and
            // text width, lies inside the container.
            if (remainingSpace > 0) {
                // Measure wrapped text with max amount of width available
                mainTextWrapped =
                    scope.subcompose(MarqueeLayers.SecondaryText) {
                        mainText()
                    }.first().measure(looseConstraints)
                wrappedGradientParams = mainTextWrapped to (spacingPx + textLayoutResult.width)
            }

            // Measure the gradient mask
            val edgesGradientSize = constraints.copy(maxHeight = textLayoutResult.height)
            // Height is capped to the text height so the mask covers just the text row.
            edgesGradient = scope.subcompose(MarqueeLayers.EdgesGradient) {
                MarqueeRowContent(
                    textWidth = textLayoutResult.width,
                    velocity = velocity,
                    offsetState = offsetState
                )
            }.first().measure(edgesGradientSize)
        }

        return scope.layout(constraints.maxWidth, textLayoutResult.height) {
            // Keeps the offset in 0 until text width. With width 400, an offset of 450 becomes 50
            // and an offset of -30 becomes 370.
            if (textLayoutResult.width > 0) offsetState.intValue = offsetState.intValue.mod(textLayoutResult.width)

            // A positive offset shifts the text left, so raising it scrolls the text.
            val offsetX = -offsetState.intValue
            textLayoutResult.place(offsetX, 0)
            wrappedGradientParams?.let { (placeable, originalOffset) ->
                // The repeated text follows the main one, shifted by the same offset
                placeable.place(offsetX + originalOffset, 0)
            }
            // Placed last so it draws on top of both text copies.
            edgesGradient?.place(0, 0)
        }
    }
}
