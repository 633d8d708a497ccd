package zendesk.ui.android.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Only background and onBackground are overridden; every other colour role keeps the Material 3
 * default.
 */
private val lightColorScheme = lightColorScheme(
    background = Color.White,
    onBackground = Color.Black,
)

private val darkColorScheme = darkColorScheme(
    background = Color.Black,
    onBackground = Color.White,
)

/**
 * Minimal Compose theme wrapper.
 * Picks a light or dark Material 3 colour scheme based on [useDarkTheme].
 * Default behaviour matches the host OS preference ([isSystemInDarkTheme]).
 */
@Composable
fun UiComposeAndroidTheme(
    useDarkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Passing useDarkTheme overrides the system setting; for example, false always uses the light
    // scheme.
    MaterialTheme(
        colorScheme = if (useDarkTheme) darkColorScheme else lightColorScheme,
        content = content,
    )
}
