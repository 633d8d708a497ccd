/*
 * An (Int) -> Unit that hands its Int argument directly to navigateToPodcastShowPage on the
 * captured controller.
 */
package com.cyrolio.audio.ui.navigation

import androidx.navigation.NavHostController

internal class BottomNav4PodcastShowPage(
    private val navController: NavHostController
) : (Int) -> Unit {
    override fun invoke(p1: Int) = navController.navigateToPodcastShowPage(p1)
}
