/*
 * Holds the design tokens for a container as constants behind a singleton: the surface-container
 * colour, an elevation read from h_2.c, an 80 dp height and a shape with no corner rounding. Each
 * getter returns its constant.
 */
package r0;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.ui.unit.Dp;

public final class a_2 {
    public static final int $stable = 0;

    public static final a_2 INSTANCE = new a_2();

    public static final ColorSchemeKeyTokens containerColor;
    public static final float containerElevation;
    public static final float containerHeight;

    public static final ShapeKeyTokens containerShape;

    static {
        ColorSchemeKeyTokens colorSchemeKeyTokens = ColorSchemeKeyTokens.SurfaceContainer;
        containerColor = colorSchemeKeyTokens;
        h_2.INSTANCE.getClass();
        containerElevation = h_2.c;
        // Wraps the raw value 80 as a Dp.
        containerHeight = Dp.constructor_impl((float) 80.0d);
        containerShape = ShapeKeyTokens.CornerNone;
    }

    public final ColorSchemeKeyTokens getContainerColor() {
        return containerColor;
    }

    public final float getContainerElevation_D9Ej5fM() {
        return containerElevation;
    }

    public final float getContainerHeight_D9Ej5fM() {
        return containerHeight;
    }

    public final ShapeKeyTokens getContainerShape() {
        return containerShape;
    }
}
