package com.cyrolio.audio.ui.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavHostController

/**
 * Passes the NavHostController to the latest set-nav-controller callback.
 */
internal suspend fun updateNavController(
    navController: NavHostController,
    updatedSetNavController: State<(NavHostController) -> Unit>
) {
    // Reading value at call time hands the controller to the newest callback, not an earlier
    // capture.
    updatedSetNavController.value.invoke(navController)
}
