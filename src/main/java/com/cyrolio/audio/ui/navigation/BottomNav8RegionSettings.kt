/*
 * Each invocation of this () -> Unit calls navigateToRegionSettings on the NavHostController
 * passed in at construction.
 */
package com.cyrolio.audio.ui.navigation

import androidx.navigation.NavHostController

internal class BottomNav8RegionSettings(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() = navController.navigateToRegionSettings()
}
