package com.cyrolio.audio.ui.navigation

import android.net.Uri
import androidx.compose.material3.s3_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavController
import com.cyrolio.audio.ui.foryou.ForYouScreen
import com.cyrolio.design.component.Snackbar
import kotlin.jvm.functions.Function3

/**
 * Content for the For You destination, invoked with the tab's NavController, which backs every
 * navigation callback passed to ForYouScreen.
 */
class CalloutCardUpdateScope(
    private val navigator: ScrollToTopViewModel,
    private val snackbarHostState: s3_2
) : Function3<NavController, Composer, Int, Unit> {
    @Composable
    override operator fun invoke(
        bottomNavItemController: NavController,
        composer: Composer,
        changed: Int
    ) {
        // A snackbar handed over by the previous screen through the saved state, read once
        val snackbar = remember {
            // Unkeyed remember keeps this value for as long as the destination stays composed, so
            // the removal below does not clear what is shown.
            bottomNavItemController.currentBackStackEntry?.savedStateHandle?.get<Snackbar>("snackbar")
        }

        val uriHandler = LocalUriHandler.current

        // Effects run after composition, so the entry is removed only after it has been read.
        // Without the removal, coming back to this destination would read and show the same
        // snackbar again.
        DisposableEffect(snackbar) {
            bottomNavItemController.currentBackStackEntry?.savedStateHandle?.remove<Snackbar>("snackbar")
            onDispose {}
        }

        ForYouScreen(
            navigator = navigator,
            snackbarHostState = snackbarHostState,
            snackbar = snackbar,
            onStationClicked = remember(bottomNavItemController) { { bottomNavItemController.navigateToStation(it) } },
            onShowClicked = remember(bottomNavItemController) { { bottomNavItemController.navigateToShow(it) } },
            onEpisodeClicked = remember(bottomNavItemController) { { bottomNavItemController.navigateToEpisode(it) } },
            onArticleClicked = remember(bottomNavItemController) { { bottomNavItemController.navigateToArticle(it) } },
            onWebViewClicked = remember(bottomNavItemController) { { bottomNavItemController.navigateToWebView(it) } },
            onPlaylistClicked = remember(bottomNavItemController) { { bottomNavItemController.navigateToPlaylist(it) } },
            onBackClicked = bottomNavItemController::navigateUp,
            onSearchClicked = remember(bottomNavItemController) { { bottomNavItemController.navigateToSearch() } },
            onSignInClicked = remember(bottomNavItemController) { { bottomNavItemController.navigateToSignIn() } },
            onRegisterClicked = remember(bottomNavItemController) { { bottomNavItemController.navigateToRegister() } },
            onLinkClicked = remember(uriHandler, bottomNavItemController) {
                { url: String ->
                    // Links the app can handle stay in-app, the rest open externally
                    val uri = Uri.parse(url)
                    // NavController.navigate(Uri) throws IllegalArgumentException when the graph
                    // has no matching deep link, so this check has to come first.
                    if (bottomNavItemController.graph.hasDeepLink(uri)) {
                        bottomNavItemController.navigate(uri)
                    } else {
                        uriHandler.openUri(url)
                    }
                }
            },
            onSettingsClicked = remember(bottomNavItemController) { { bottomNavItemController.navigateToSettings() } },
        )
    }
}
