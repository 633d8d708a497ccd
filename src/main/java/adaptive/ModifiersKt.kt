@file:JvmName("ModifiersKt")

package adaptive

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyrolio.design.modifier.ConditionalComposedModifier

/**
 * Used only on screens at least 600 dp wide, per isWideScreen.
 */
private val TabletConstrainedWidth = 327.dp

/**
 * On a wide screen the width is fixed to [TabletConstrainedWidth]; otherwise the component fills the max width.
 */
fun Modifier.constrainWidthOnTablet(): Modifier = composed {
    if (LocalConfiguration.current.isWideScreen) {
        width(
            width = TabletConstrainedWidth,
        )
    } else {
        fillMaxWidth()
    }
}


/**
 * Offscreen compositing confines the DstIn masks to this layer's content. Without it, the masks
 * would also erase whatever is drawn behind.
 */
fun Modifier.fadingEdgesWithScroll(
    scrollState: ScrollState,
    edgeSize: Dp = 40.dp,
): Modifier = then(
    Modifier
        .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
        .drawWithContent {
            val topColors = listOf(Color.Transparent, Color.Black)
            val bottomColors = listOf(Color.Black, Color.Transparent)

            // Content must be drawn before the masks, because DstIn keeps only the already drawn
            // pixels, scaled by the gradient's alpha.
            drawContent()

            // At the top, an all-black gradient leaves the edge unfaded.
            val topColorsToUse = if (scrollState.value == 0) listOf(Color.Black, Color.Black) else topColors
            // Top
            drawRect(
                brush = Brush.verticalGradient(
                    colors = topColorsToUse,
                    startY = 0f,
                    endY = edgeSize.toPx(),
                ),
                blendMode = BlendMode.DstIn,
            )
            // At the scroll end the bottom edge is unfaded. With maxValue 0, neither edge fades.
            val bottomColorsToUse = if (scrollState.value == scrollState.maxValue) listOf(Color.Black, Color.Black) else bottomColors
            // Bottom
            drawRect(
                brush = Brush.verticalGradient(
                    colors = bottomColorsToUse,
                    startY = size.height - edgeSize.toPx(), endY = size.height,
                ),
                blendMode = BlendMode.DstIn,

                )
        },
)

/**
 * Adds bottom padding only for the part of the IME height that exceeds the navigation bar plus the bottom nav bar.
 */
fun Modifier.imePaddingMinusBottomNavBar(): Modifier = composed {
    val navigationBarHeight = WindowInsets.navigationBars
        .asPaddingValues()
        .calculateBottomPadding()

    // Height of the bottom nav bar, which isn't available directly.
    val bottomNavBarHeight = 56.dp

    // Example: a 24 dp navigation bar plus 56 dp gives 80 dp, so a 300 dp keyboard yields 220 dp
    // of padding.
    val totalTab = navigationBarHeight + bottomNavBarHeight

    val density = LocalDensity.current

    // getBottom returns pixels, which are converted here so they can be compared with the dp sum.
    val imeBottomDp = with(density) { WindowInsets.ime.getBottom(density).toDp() }

    // Only the part of the IME height beyond totalTab becomes padding.
    val padding = if (imeBottomDp < totalTab) {
        0.dp
    } else {
        imeBottomDp - totalTab
    }

    padding(
        bottom = padding,
    )
}

/**
 * While loading, only the background color is shown and the content is hidden.
 */
fun Modifier.transformToOptionalLoadingState(
    loading: Boolean,
    loadingBackgroundColor: Color,
): Modifier = if (loading) {
    // Order matters: alpha hides only what is drawn after the background, so swapping the two
    // would hide the background as well.
    background(loadingBackgroundColor)
        .alpha(0f)
} else {
    this
}

fun Modifier.highlightedBackground(highlighted: Boolean): Modifier =
    composed(
        factory = { ConditionalComposedModifier(highlighted, 1).invoke(this) },
    )
