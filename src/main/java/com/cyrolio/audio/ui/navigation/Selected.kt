/*
 * Marks a bottom navigation item as selected, with no tap count.
 */
package com.cyrolio.audio.ui.navigation

data class Selected(val bottomNavItem: BottomNavItem) : NavGraphMarker
