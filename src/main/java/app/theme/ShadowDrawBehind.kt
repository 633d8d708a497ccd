/*
 * Draws a box shadow behind content by painting a transparent rounded rectangle whose paint
 * carries a shadow layer, so only the blurred, offset shadow shows. Spread is applied by scaling
 * the canvas about its centre before drawing, inside a save/restore pair so the scale does not
 * affect later drawing.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.scale
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

class ShadowDrawBehind(
    private val blurRadius: Dp,
    private val offsetX: Dp,
    private val offsetY: Dp,
    private val color: Color,
    private val spread: Dp,
    private val cornerRadius: Dp
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val canvas = scope.drawContext.canvas
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = Color.Transparent.toArgb()
        frameworkPaint.setShadowLayer(
            blurRadius.toPx(),
            offsetX.toPx(),
            offsetY.toPx(),
            color.toArgb()
        )
        canvas.save()
        // The scale adds 2 * spread to each side length. For a 100px width and a spread of -4px,
        // sx = 1 - 8/100 = 0.92, which shrinks the rect by 4px per side.
        canvas.scale(
            sx = 1f + 2 * spread.toPx() / scope.size.width,
            sy = 1f + 2 * spread.toPx() / scope.size.height,
            pivotX = scope.center.x,
            pivotY = scope.center.y
        )
        canvas.drawRoundRect(
            left = 0f,
            top = 0f,
            right = scope.size.width,
            bottom = scope.size.height,
            radiusX = cornerRadius.toPx(),
            radiusY = cornerRadius.toPx(),
            paint = paint
        )
        canvas.restore()
    }
}
