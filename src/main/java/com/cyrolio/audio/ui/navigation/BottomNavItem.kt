/*
 * Sealed base for bottom bar tabs: title string, selected and unselected icons, route.
 */
package com.cyrolio.audio.ui.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class BottomNavItem(
    @StringRes
    val title: Int,
    @DrawableRes
    val selectedIcon: Int,
    @DrawableRes
    val unSelectedIcon: Int,
    val route: String
)
