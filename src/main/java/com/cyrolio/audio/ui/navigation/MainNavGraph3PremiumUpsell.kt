/*
 * Captures a NavHostController so that each call of this () -> Unit runs navigateToPremiumUpsell
 * on it.
 */
package com.cyrolio.audio.ui.navigation

import androidx.navigation.NavHostController

internal class MainNavGraph3PremiumUpsell(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() = navController.navigateToPremiumUpsell()
}
