/*
 * Can be passed wherever a () -> Unit is expected, and each call runs
 * navigateToMarketingPreferences on the held controller.
 */
package com.cyrolio.audio.ui.navigation

import androidx.navigation.NavHostController

internal class BottomNav8MarketingPreferences(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() = navController.navigateToMarketingPreferences()
}
