/*
 * A no-argument function object that calls navigateToPreferences on the stored NavHostController
 * each time.
 */
package com.cyrolio.audio.ui.navigation

import androidx.navigation.NavHostController

internal class BottomNav8Preferences(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() = navController.navigateToPreferences()
}
