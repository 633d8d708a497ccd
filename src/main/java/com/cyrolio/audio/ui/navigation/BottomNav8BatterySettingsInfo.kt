/*
 * Each call of this () -> Unit runs navigateToBatterySettingsInfo on the NavHostController it
 * holds.
 */
package com.cyrolio.audio.ui.navigation

import androidx.navigation.NavHostController

internal class BottomNav8BatterySettingsInfo(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() = navController.navigateToBatterySettingsInfo()
}
