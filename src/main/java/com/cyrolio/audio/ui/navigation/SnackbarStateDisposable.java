/*
 * When the surrounding effect is disposed, removes the "snackbar" entry from the saved state of
 * whichever back-stack entry is current at that moment.
 */
package com.cyrolio.audio.ui.navigation;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

public final class SnackbarStateDisposable implements DisposableEffectResult {
    public final NavController $navController;

    public SnackbarStateDisposable(NavController navController) {
        this.$navController = navController;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public void dispose() {
        // The entry is read at dispose time, not at construction, so it can be a different entry
        // from the one that was current when the effect started.
        NavBackStackEntry topBackstackEntry = this.$navController.getCurrentBackStackEntry();
        // With no current entry there is nothing to clear, so dispose returns without doing
        // anything.
        if (topBackstackEntry == null) {
            return;
        }
        SavedStateHandle it = topBackstackEntry.getSavedStateHandle();
        // A missing handle is treated the same way, and dispose returns quietly.
        if (it == null) {
            return;
        }
        it.remove("snackbar");
    }
}
