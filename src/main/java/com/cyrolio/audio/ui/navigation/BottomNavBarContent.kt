/*
 * Draws the bottom navigation bar's tabs into a row, one item per entry in the shared tab list.
 * The search and podcasts tabs are left out when their flags are false. An item counts as selected
 * when its route equals selectedRoute. A tap sends Selected for an unselected tab, or Reselected,
 * carrying the given router, for the selected one. invoke needs the caller's RowScope because each
 * item's weight comes from it.
 */
package com.cyrolio.audio.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.cyrolio.design.component.BottomNavigationItem
import com.cyrolio.design.component.TestTags

class BottomNavBarContent(
    private val showSearch: Boolean,
    private val showPodcasts: Boolean,
    private val selectedRoute: String?,
    private val onRouteSelected: (NavGraphMarker) -> Unit,
    private val router: NavGraphMarker?,
    private val onRouteReselected: (NavGraphMarker) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: RowScope,
    ) {
        // Example: with showSearch false and showPodcasts true, only the item whose route is
        // "search" is dropped, and the rest keep their order.
        val filteredItems = BottomNavItemsKt.bottomNavItems
            .filterNot { item ->
                (item.route == "search" && !showSearch)
            }
            .filterNot { item ->
                (item.route == "podcasts" && !showPodcasts)
            }

        for (item in filteredItems) {
            // A null selectedRoute matches no item, so every tab shows its unselected icon and
            // every tap goes to onRouteSelected.
            val isSelected = selectedRoute == item.route
            // weight is a RowScope extension, so it needs with(scope). Giving every item weight 1f
            // splits the row evenly, for example a quarter each for four tabs.
            BottomNavigationItem(modifier = with(scope) {
                    Modifier
                        .testTag(TestTags.bottomNavigation(item.route))
                        .weight(1f)
                },
                title = stringResource(item.title),
                iconRes = if (isSelected) item.selectedIcon else item.unSelectedIcon,
                selected = isSelected,
                clickAction = remember(isSelected, onRouteSelected, item, router, onRouteReselected) {
                    {
                        // A tap on the selected tab is a reselect, counted on from the last one.
                        if (isSelected) onRouteReselected(Reselected(item, router)) else onRouteSelected(Selected(item))
                    }
                })
        }
    }
}
