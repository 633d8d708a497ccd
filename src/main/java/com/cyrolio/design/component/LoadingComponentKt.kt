/*
 * Draws placeholder shapes for content that is still loading. LoadingItem does all the drawing: a
 * Box with a fixed height and width, or filling the space when either is null, painted in a shape
 * and optionally covered by loadingShimmer. LoadingCircle passes one diameter as both sides with
 * CircleShape. LoadingColumnWithBoxes stacks items with spacers and resizes only the last one.
 * Several parameters come in pairs where the second defaults to the first, such as color and
 * backgroundColor, so callers may set either name.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import com.cyrolio.design.modifier.loadingShimmer
import app.theme.AppTheme

@Composable
@JvmName("LoadingColumnWithBoxes_cG875R8")
fun LoadingColumnWithBoxes(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    numberOfBoxes: Int,
    spaceDpBox: Dp,
    heightDpBox: Dp,
    widthDpBox: Dp? = null,
    shimmerColor: Color? = null,
    shape: Shape = AppTheme.shapes.defaultShape,
    multiplyLastBoxWidthBy: Float = 1f,
) {
    // When numberOfBoxes is zero or negative, the range 1..numberOfBoxes is empty and the column
    // is blank. Spacers follow only the boxes before the last one, so three boxes get two spacers.
    Column(modifier) {
        (1..numberOfBoxes).forEach { i ->
            if (i != numberOfBoxes) {
                LoadingItem(
                    modifier = Modifier,
                    backgroundColor = backgroundColor,
                    shimmerColor = shimmerColor,
                    heightDp = heightDpBox,
                    widthDp = widthDpBox,
                    shape = shape,
                )
                Spacer(modifier = Modifier.height(spaceDpBox))
            } else {
                // The last box has its width scaled by multiplyLastBoxWidthBy.
                if(widthDpBox == null){
                    // With no fixed width, the multiplier becomes the fillMaxWidth fraction. For
                    // example, 0.6f makes the last box 60% of the available width, while the
                    // earlier boxes fill all of it.
                    LoadingItem(
                        modifier = Modifier,
                        backgroundColor = backgroundColor,
                        shimmerColor = shimmerColor,
                        heightDp = heightDpBox,
                        widthDp = null,
                        shape = shape,
                        fillWidthFraction = multiplyLastBoxWidthBy
                    )
                } else {
                    // With a fixed width, multiplying a Dp by a Float scales it. For example,
                    // 200.dp * 0.5f gives 100.dp for the last box only.
                    LoadingItem(
                        modifier = Modifier,
                        backgroundColor = backgroundColor,
                        shimmerColor = shimmerColor,
                        heightDp = heightDpBox,
                        widthDp = widthDpBox * multiplyLastBoxWidthBy,
                        shape = shape,
                    )
                }
            }
        }
    }
}

@Composable
fun LoadingCircle(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.neutral150to750,
    backgroundColor: Color = color,
    size: Dp? = null,
    diameterDp: Dp? = size,
    highlightColor: Color? = null,
    shimmerColor: Color? = highlightColor,
) {
    // A null diameter makes both sides fill the available space, so the shape is a true circle
    // only when that space is square.
    LoadingItem(
        modifier = modifier,
        backgroundColor = backgroundColor,
        shimmerColor = shimmerColor,
        heightDp = diameterDp,
        widthDp = diameterDp,
        shape = CircleShape
    )
}

@Composable
fun LoadingItem(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.neutral150to750,
    backgroundColor: Color = color,
    highlightColor: Color? = null,
    shimmerColor: Color? = highlightColor,
    height: Dp? = null,
    heightDp: Dp? = height,
    width: Dp? = null,
    widthDp: Dp? = width,
    fillWidthFraction: Float = 1f,
    shape: Shape = AppTheme.shapes.defaultShape
) {
    // Size is applied first, then the shaped background, then the shimmer, so the shimmer draws on
    // top of the background. fillWidthFraction only matters when widthDp is null.
    Box(
        modifier
            .then(if (heightDp != null) Modifier.height(heightDp) else Modifier.fillMaxHeight())
            .then(if (widthDp != null) Modifier.width(widthDp) else Modifier.fillMaxWidth(fillWidthFraction))
            .background(backgroundColor, shape, )
            .then(if (shimmerColor != null) Modifier.loadingShimmer(shape = shape, shimmerColor = shimmerColor) else Modifier)
            .testTag("loading_item")
    )
}
