/*
 * Picks text styles by screen width and converts a style's line height to Dp using the current
 * density.
 */
package adaptive

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times

/**
 * Returns [wideScreenTextStyle] on wide screens, otherwise this style.
 */
@Composable
fun TextStyle.orWideScreen(
    wideScreenTextStyle: TextStyle,
): TextStyle = if (LocalConfiguration.current.isWideScreen) wideScreenTextStyle else this

@Composable
fun TextStyle.lineHeightToDp(): Dp {
    val density = LocalDensity.current

    // Sp line heights convert directly, while em ones scale the font size, so 1.5em with a font
    // that is 16dp gives 24dp; an unspecified line height falls back to the font size itself.
    return if (this.lineHeight.isSp) {
        with(density) {
            this@lineHeightToDp.lineHeight.toDp()
        }
    } else if (this.lineHeight.isEm) {
        this.lineHeight.value * with(density) { this@lineHeightToDp.fontSize.toDp() }
    } else {
        with(density) {
            this@lineHeightToDp.fontSize.toDp()
        }
    }
}
