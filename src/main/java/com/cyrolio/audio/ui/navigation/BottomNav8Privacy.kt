/*
 * A no-argument function object that runs navigateToPrivacy on the held NavHostController.
 */
package com.cyrolio.audio.ui.navigation

import androidx.navigation.NavHostController

internal class BottomNav8Privacy(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() = navController.navigateToPrivacy()
}
