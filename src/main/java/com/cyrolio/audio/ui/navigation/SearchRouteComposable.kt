/*
 * Composable for the search tab that wires each of SearchScreen's four tap callbacks to a
 * NavigationCallbacks built on the given controller, each with a distinct integer.
 */
package com.cyrolio.audio.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.cyrolio.audio.ui.main.NavigationCallbacks
import com.cyrolio.audio.ui.search.SearchScreen

internal val SearchRouteComposable: @Composable (NavController) -> Unit = { bottomNavItemController ->
    SearchScreen(
        onProgrammeTap = remember(bottomNavItemController) {
      // remember keyed on the controller keeps each callback instance across recompositions and
      // builds a new one only when the controller changes.
      NavigationCallbacks(bottomNavItemController, 1)
      },
        onArticleTap = remember(bottomNavItemController) {
      NavigationCallbacks(bottomNavItemController, 2)
      },
        onVideoTap = remember(bottomNavItemController) {
      NavigationCallbacks(bottomNavItemController, 3)
      },
        onFeaturedItemTapped = remember(bottomNavItemController) {
      NavigationCallbacks(bottomNavItemController, 4)
      }
    )
}
