/*
 * Holds a NavHostController, and each call of this () -> Unit runs navigateToPremium on it.
 */
package com.cyrolio.audio.ui.navigation

import androidx.navigation.NavHostController

internal class BottomNav8Premium(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() = navController.navigateToPremium()
}
