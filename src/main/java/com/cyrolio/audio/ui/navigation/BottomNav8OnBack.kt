package com.cyrolio.audio.ui.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Runs the back handling for the given back stack entry.
 */
internal class BottomNav8OnBack(
    private val entry: NavBackStackEntry,
    private val onBackNavigation: () -> Unit,
    private val navController: NavHostController
) : () -> Unit {
    /**
     * All the work is in copySavedStateAndInvoke on entry; this class only holds its arguments.
     */
    override fun invoke() = entry.copySavedStateAndInvoke(onBackNavigation, navController)
}

/** Copies this entry's saved state to the previous entry, then runs [onNavigateBack]. */
internal fun NavBackStackEntry.copySavedStateAndInvoke(onNavigateBack: () -> Unit, controller: NavHostController) {
    val previous = controller.previousBackStackEntry?.savedStateHandle
    savedStateHandle.keys().forEach { previous?.set(it, savedStateHandle.get<Any?>(it)) }
    onNavigateBack()
}
