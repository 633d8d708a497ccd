/*
 * Holds the body passed to ContentWithTopAppBar. It fills the whole area with a themed Surface
 * whose content comes from ResetScreenSingletons.
 */
package app.resetscreen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme

internal val resetScreenContent: (@Composable (Dp) -> Unit) = { padding ->
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = AppTheme.colors.neutral650to350,
        content = ResetScreenSingletons.surfaceContent
    )
}
