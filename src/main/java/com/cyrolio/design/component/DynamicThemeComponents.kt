package com.cyrolio.design.component

import android.content.Context
import android.view.View
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

// Separate branches per system theme so the view is recreated when the theme changes
@Composable
fun <T : View> DynamicThemeAndroidView(
    factory: Context.() -> T,
    modifier: Modifier = Modifier,
) = when {
    // Both branches are identical on purpose. factory runs only when the view is first created,
    // and merging the branches would keep the old view across theme changes.
    isSystemInDarkTheme() -> AndroidView(
        factory = factory,
        modifier = modifier,
    )

    else -> AndroidView(
        factory = factory,
        modifier = modifier,
    )
}
