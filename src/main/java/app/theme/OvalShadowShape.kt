/*
 * Gives a shape whose outline is one very large oval, centred horizontally on the shape, with its
 * bottom edge on the shape's bottom edge.
 */
package app.theme

import adaptive.isWide
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class OvalShadowShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val wide = isWide(density.run { size.width.toDp() })
        val fullRadius = with(density) { 1996.dp.toPx() }
        // The left edge is fullRadius left of centre and the width is 2 * fullRadius, so the oval
        // is centred on size.width / 2. The top is size.height minus the oval's height, so the
        // bottom lands on size.height. The bottom's radius of curvature is 2 * fullRadius /
        // factor: about 0.57 × fullRadius with 3.5 when not wide, versus 1.67 × with 1.2.
        val radius = -fullRadius
        val path = Path().apply {
            addOval(
                Rect(
                    offset = Offset(
                        x = radius + (size.width / 2),
                        y = size.height + radius * (if (wide) 1.2f else 3.5f)
                    ),
                    size = Size(
                        width = 2 * fullRadius,
                        height = fullRadius * (if (wide) 1.2f else 3.5f)
                    )
                )
            )
        }
        return Outline.Generic(path)
    }
}
