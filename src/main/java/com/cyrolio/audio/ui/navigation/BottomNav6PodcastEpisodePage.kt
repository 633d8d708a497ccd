/*
 * Each call forwards the Int argument as-is to navigateToPodcastEpisodePage on the stored
 * NavHostController.
 */
package com.cyrolio.audio.ui.navigation

import androidx.navigation.NavHostController

internal class BottomNav6PodcastEpisodePage(
    private val navController: NavHostController
) : (Int) -> Unit {
    override fun invoke(p1: Int) = navController.navigateToPodcastEpisodePage(p1)
}
