package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

/**
 * The app's theme: light or dark AppColors behind LocalColors. The palette instance is kept
 * across recompositions and updated in place, so its readers recompose when the scheme changes.
 */
@Composable
fun RayoTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    val scheme = if (darkTheme) darkColors() else lightColors()
    val colors = remember { scheme }
    colors.updateColorsFrom(scheme)
    CompositionLocalProvider(LocalColors provides colors, content = content)
}
