/*
 * Disposal hook that removes the "snackbar" key from a back stack entry's saved state. It runs
 * when the surrounding disposable effect leaves the composition or restarts.
 */
package com.cyrolio.audio.ui.navigation;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.navigation.NavBackStackEntry;

public final class SnackbarStateDisposer implements DisposableEffectResult {
    public final NavBackStackEntry backStackEntry;

    public SnackbarStateDisposer(NavBackStackEntry navBackStackEntry) {
        this.backStackEntry = navBackStackEntry;
    }

    @Override
    public final void dispose() {
        this.backStackEntry.getSavedStateHandle().remove("snackbar");
    }
}
