/*
 * Forwards the Int it receives unchanged to navigateToShowPage on the NavHostController given at
 * construction.
 */
package com.cyrolio.audio.ui.navigation

import androidx.navigation.NavHostController

internal class BottomNav4ShowPage(
    private val navController: NavHostController
) : (Int) -> Unit {
    override fun invoke(p1: Int) = navController.navigateToShowPage(p1)
}
