/*
 * Captures a NavHostController so that calling this function object runs navigateToMyLibrary on
 * it.
 */
package com.cyrolio.audio.ui.navigation

import androidx.navigation.NavHostController

internal class BottomNav41MyLibrary(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() = navController.navigateToMyLibrary()
}
