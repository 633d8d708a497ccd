package com.cyrolio.audio.ui.navigation

import androidx.navigation.NavHostController

/**
 * Function to scroll to the top of a screen when the bottom navigation item is reselected without
 * a back navigation operation.
 */
internal suspend fun scrollToTopOnReselect(
    bottomNavEvent: NavGraphMarker,
    navController: NavHostController,
    bottomNavViewModel: ScrollToTopViewModel
) {
    // Only reselection events act here; any other NavGraphMarker passes through without popping or
    // scrolling.
    if (bottomNavEvent is Reselected) {
        // inclusive false keeps the reselected route's own entry on the stack; saveState false
        // discards popped screens' state.
        val popResult = navController.popBackStack(bottomNavEvent.bottomNavItem.route, false, false)
        // Pop back to the reselected item's route. If nothing was popped, stay on the
        // current screen and scroll it to the top instead.
        if (!popResult) {
            bottomNavViewModel.scrollToTop(bottomNavEvent.bottomNavItem)
        }
    }
}
