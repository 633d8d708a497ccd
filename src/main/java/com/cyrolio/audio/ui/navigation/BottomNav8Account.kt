/*
 * A no-argument function object that runs navigateToAccount on its captured NavHostController.
 */
package com.cyrolio.audio.ui.navigation

import androidx.navigation.NavHostController

internal class BottomNav8Account(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() = navController.navigateToAccount()
}
