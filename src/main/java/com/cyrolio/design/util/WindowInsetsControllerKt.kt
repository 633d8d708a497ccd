/*
 * Returns an insets controller for the window hosting the current Compose view, or null when no
 * window is found. The default window is the dialog's or, failing that, the Activity's found by
 * unwrapping the context chain.
 */
package com.cyrolio.design.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowInsetsControllerCompat

@Composable
fun rememberWindowInsetsController(
    // Defaults to the dialog's window when hosted in a dialog, else to the enclosing activity's window
    window: Window? = (LocalView.current.parent as? DialogWindowProvider)?.window
        ?: run {
            var context: Context = LocalView.current.context
            // Unwrapping stops at the first Activity or at a context that isn't a wrapper, in
            // which case the cast below yields null.
            while (context !is Activity && context is ContextWrapper) {
                context = context.baseContext
            }
            (context as? Activity)?.window
        }
): WindowInsetsControllerCompat? {

    val view = LocalView.current

    // The controller is rebuilt only when the view or window changes.
    return remember(view, window) {
        window?.let {
            WindowInsetsControllerCompat(it, view)
        }
    }
}
