/*
 * Shows one of the main tab screens, chosen by the screenIndex fixed at construction. Each
 * screen's navigation callbacks are built from the controller passed to invoke, and the shared
 * ScrollToTopViewModel goes to every screen. invoke takes a Composer and a changed value as well
 * as the controller, which matches its Function3 signature.
 */
package com.cyrolio.audio.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.cyrolio.audio.ui.onair.OnAirScreen
import com.cyrolio.audio.ui.ondemand.OnDemandScreen
import com.cyrolio.audio.ui.podcasts.PodcastShowsScreen
import kotlin.jvm.functions.Function3

class MainTabContent(
    private val navigator: ScrollToTopViewModel,
    private val screenIndex: Int
) : Function3<NavController, Composer, Int, Unit> {
    @Composable
    override operator fun invoke(
        bottomNavItemController: NavController,
        composer: Composer,
        changed: Int
    ) {
        // Only 0 and 1 are matched exactly. Any other value, such as 2, 7 or -1, shows the podcast
        // shows screen.
        when (screenIndex) {
            0 -> {
                OnAirScreen(
                    navigator = navigator,
                    onNavigateToSearch = bottomNavItemController::navigateToOnAirSearch,
                )
            }

            1 -> {
                // The article and web view callbacks are remembered with the controller as key.
                // They stay the same lambdas across recompositions until a different controller is
                // passed.
                OnDemandScreen(
                    navigator = navigator,
                    onArticleClicked = remember(bottomNavItemController) { { bottomNavItemController.navigateToArticle(it) } },
                    onWebViewClicked = remember(bottomNavItemController) { { bottomNavItemController.navigateToWebView(it) } },
                )
            }

            else -> {
                // Here the view model is passed as the show-click handler rather than as a
                // navigator.
                PodcastShowsScreen(
                    onSearchIconClicked = remember(bottomNavItemController) { { bottomNavItemController.navigateToPodcastSearch(it) } },
                    onShowClickedHandler = navigator,
                )
            }
        }
    }
}
