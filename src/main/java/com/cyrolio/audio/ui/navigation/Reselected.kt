/*
 * Marks a bottom item as reselected and keeps a running tap count.
 */
package com.cyrolio.audio.ui.navigation

data class Reselected(val bottomNavItem: BottomNavItem, val count: Int) : NavGraphMarker {

    /**
     * If the current marker is Reselected with count 2 for the same item, the count becomes 3;
     * otherwise it starts at 1.
     */
    constructor(
        bottomNavItem: BottomNavItem,
        current: NavGraphMarker?
    ) : this(
        bottomNavItem = bottomNavItem,
        count = if (current is Reselected && current.bottomNavItem == bottomNavItem)
            current.count + 1
        else
            1
    )
}
