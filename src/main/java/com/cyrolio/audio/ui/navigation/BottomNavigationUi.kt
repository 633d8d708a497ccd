package com.cyrolio.audio.ui.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material.BottomNavigation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * Read through LocalBottomNavSelectionEvent.current; where no provider is set, the default factory
 * supplies the value.
 */
val LocalBottomNavSelectionEvent = compositionLocalOf<NavGraphMarker?> { null }

@Composable
fun BottomNavigationComponent(
  tab: String?,
  context: NavGraphMarker?,
  onTabSelected: Boolean,
  onTabReselected: Boolean,
  onSelected: (NavGraphMarker) -> Unit,
  onReselected: (NavGraphMarker) -> Unit
) {
  // Bottom inset of the system navigation bar, zero on devices without one; it is added to the bar
  // height below.
  val padding =
    WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
  Column {
    // One pixel high divider above the navigation bar
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(1.dp)
        .background(AppTheme.colors.neutral150to750)
    )
    // With a 24dp inset the bar measures 56 + 24 = 80dp, and requiredHeight keeps that size
    // whatever the parent allows.
    BottomNavigation(
      // Bar height grows by the system navigation bar inset
      modifier = Modifier
        .requiredHeight(56.dp + padding),
      backgroundColor = AppTheme.colors.neutral0to1000,
    ) {
      // The two flags show the search and podcasts tabs; a tap on another tab selects it, a tap
      // on the current one reselects it.
      BottomNavBarContent(
        showSearch = onTabSelected,
        showPodcasts = onTabReselected,
        selectedRoute = tab,
        onRouteSelected = onSelected,
        router = context,
        onRouteReselected = onReselected
      )(this)
    }
  }
}
