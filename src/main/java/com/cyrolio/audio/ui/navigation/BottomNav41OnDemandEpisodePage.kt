/*
 * Takes an Int and forwards it as-is to navigateToOnDemandEpisodePage on the stored
 * NavHostController.
 */
package com.cyrolio.audio.ui.navigation

import androidx.navigation.NavHostController

internal class BottomNav41OnDemandEpisodePage(
    private val navController: NavHostController
) : (Int) -> Unit {
    override fun invoke(p1: Int) = navController.navigateToOnDemandEpisodePage(p1)
}
