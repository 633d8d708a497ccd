/*
 * Wraps composable content in a Material 3 theme whose color scheme is chosen by a dark-mode flag,
 * which defaults to the system setting. Two composable getters build the light and dark schemes.
 * Both share the primary and action colors from resources and differ only in background and
 * onBackground.
 */
package zendesk.ui.compose.android.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import resources.R

/**
 * This is a composable getter because colorResource may only be called during composition, and
 * each read builds a new scheme.
 */
private val lightColorScheme
    @Composable get() =
    lightColorScheme(
        primary = colorResource(R.color.zma_color_primary),
        onPrimary = Color.White,
        secondary = colorResource(R.color.zma_color_action),
        onSecondary = colorResource(R.color.zma_color_on_action),
        background = Color.White,
        onBackground = Color.Black
    )

private val darkColorScheme
    @Composable get() =
    darkColorScheme(
        primary = colorResource(R.color.zma_color_primary),
        onPrimary = Color.White,
        secondary = colorResource(R.color.zma_color_action),
        onSecondary = colorResource(R.color.zma_color_on_action),
        background = Color.Black,
        onBackground = Color.White
    )

@Composable
fun UiComposeAndroidTheme(
    useDarkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // For example, useDarkTheme = true selects a black background with white onBackground text.
    val colorScheme =
        when {
            useDarkTheme -> darkColorScheme
            else -> lightColorScheme
        }

    // Descendants in content read these colors through MaterialTheme.colorScheme.
    MaterialTheme(
        colorScheme = colorScheme,
        content = content
    )
}
