/*
 * Shows the ForYouScreen for a bottom-nav destination and turns each of its navigation callbacks
 * into a call on the given NavHostController. A snackbar left in the current back stack entry's
 * saved state under "snackbar" is read once when the screen first composes and is then removed
 * from that state. Most callbacks are remembered with the controller as key, so they stay the same
 * objects across recompositions. The refresh callback reads and clears REFRESH_CONTENT in one
 * step: it returns true only when that flag was stored as true. A second call returns false until
 * the flag is set again.
 */
package com.cyrolio.audio.ui.navigation

import android.net.Uri
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavHostController
import com.cyrolio.audio.ui.foryou.ForYouScreen
import com.cyrolio.design.component.Snackbar

@OptIn(ExperimentalMaterial3Api::class)
class CalloutCardUpdateScope(
    private val navigator: ScrollToTopViewModel,
    private val tooltipState: TooltipState
) {
    @Composable
    operator fun invoke(
        bottomNavItemController: NavHostController,
    ) {
        // A snackbar handed over by the previous screen through the saved state, read once
        val snackbar = remember {
            // If there is no current back stack entry, the result is null. Because remember has no
            // keys, a snackbar stored later is not seen until this leaves composition and comes
            // back.
            bottomNavItemController.currentBackStackEntry?.savedStateHandle?.get<Snackbar>("snackbar")
        }

        val uriHandler = LocalUriHandler.current

        // Keyed on the remembered snackbar, so this runs when the screen enters composition.
        // Removing the value stops the same snackbar from being read and shown again the next time
        // this composes from scratch. There is nothing to undo, so onDispose is empty.
        DisposableEffect(snackbar) {
            bottomNavItemController.currentBackStackEntry?.savedStateHandle?.remove<Snackbar>("snackbar")
            onDispose {}
        }

        ForYouScreen(
            bottomNavViewModel = navigator,
            tooltipState = tooltipState,
            snackbar = snackbar,
            navigateToOnAirEpisodePage = remember(bottomNavItemController) { { bottomNavItemController.navigateToOnAirEpisodePage(it) } },
            navigateToShowPage = remember(bottomNavItemController) { { bottomNavItemController.navigateToShowPage(it) } },
            navigateToOnDemandEpisodePage = remember(bottomNavItemController) { { bottomNavItemController.navigateToOnDemandEpisodePage(it) } },
            navigateToCollectionPage = remember(bottomNavItemController) { { bottomNavItemController.navigateToCollectionPage(it) } },
            navigateToPodcastShowPage = remember(bottomNavItemController) { { bottomNavItemController.navigateToPodcastShowPage(it) } },
            navigateToPodcastEpisodePage = remember(bottomNavItemController) { { bottomNavItemController.navigateToPodcastEpisodePage(it) } },
            navigateToPremiumUpsell = bottomNavItemController::navigateToPremiumUpsell,
            navigateToMyLibraryPage = remember(bottomNavItemController) { { bottomNavItemController.navigateToMyLibrary() } },
            navigateToStationPreferencesPage = remember(bottomNavItemController) { { bottomNavItemController.navigateToFavouriteStations() } },
            refreshContent = remember(bottomNavItemController) { { bottomNavItemController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>(REFRESH_CONTENT) == true } },
            navigateToBrazeDeeplink = remember(uriHandler, bottomNavItemController) {
                { url: String ->
                    // Links the app can handle stay in-app, the rest open externally
                    val uri = Uri.parse(url)
                    // hasDeepLink matches against the deep links declared in this controller's
                    // graph. A URL that matches one is navigated to inside that graph.
                    if (bottomNavItemController.graph.hasDeepLink(uri)) {
                        bottomNavItemController.navigate(uri)
                    } else {
                        // The original string is passed on, not the parsed Uri.
                        uriHandler.openUri(url)
                    }
                }
            },
            navigateToSettingsPage = remember(bottomNavItemController) { { bottomNavItemController.navigateToSettings() } },
        )
    }
}
