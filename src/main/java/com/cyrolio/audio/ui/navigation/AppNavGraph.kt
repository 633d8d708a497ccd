/*
 * Builds the app's Compose navigation graph: one NavHost whose start destination shows
 * caller-supplied home content, plus every other screen registered through three private
 * NavGraphBuilder extensions. The single deepLinksEnabled flag flows from AppNavGraph into those
 * builders, and each one swaps its URI patterns for an empty list when it is false, so the routes
 * still exist but cannot be opened from outside. The NavHostController is shared by every
 * destination: back actions call navigateUp on it and detail screens push hand-built route strings
 * through it. The caller-supplied onFinish and onTopLevelNavigate callbacks are passed straight
 * through to screens that hand control back to the host rather than to the controller.
 */
package com.cyrolio.audio.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.cyrolio.audio.ui.screens.mylibrary.MyLibraryScreen
import com.cyrolio.audio.ui.screens.settings.SettingsScreen

/**
 * App navigation graph composable that composes screens
 */
@Suppress("LongMethod", "CognitiveComplexMethod", "NestedBlockDepth")
@Composable
fun AppNavGraph(
    navController: NavHostController,
    startDestination: String,
    deepLinksEnabled: Boolean = true,
    onFinish: () -> Unit = {},
    onTopLevelNavigate: (String) -> Unit = {},
    homeContent: @Composable (NavHostController) -> Unit
) {
    // The start destination's route is the startDestination string itself, so the home composable
    // below is always the graph root.
    NavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        // Home graph; its deep link is registered whether or not deep links are enabled
        composable(
            route = startDestination,
            deepLinks = listOf(navDeepLink { uriPattern = "https://station.example/home" })
        ) {
            // The home content receives the same controller as the rest of the graph, so it can
            // navigate to any route registered below.
            homeContent(navController)
        }

        // Registration order does not affect which screen opens; routes are matched by pattern,
        // not by position.
        buildMainNavigationScreens(navController, deepLinksEnabled, onFinish)
        buildProfileEditingScreens(navController)
        buildContentScreens(navController, deepLinksEnabled, onTopLevelNavigate)
    }
}

// On Air deep links
private fun buildOnAirDeepLinks(deepLinksEnabled: Boolean): List<NavDeepLink> {
    // With deep links disabled, the On Air destination gets no URI patterns and can only be
    // reached by navigating to its route inside the app.
    if (!deepLinksEnabled) return emptyList()

    // Each pattern binds the same {stationId} placeholder, which the On Air destination reads as
    // its stationId argument.
    return buildList {
        // Path-based deep links with segment placeholder and pattern match
        add(navDeepLink { uriPattern = "https://station.example/listen/{stationId}" })
        // The www host and the android-app scheme are separate patterns; a URI matches only if its
        // scheme and host equal one of them exactly.
        add(navDeepLink { uriPattern = "https://www.station.example/listen/{stationId}" })
        add(navDeepLink { uriPattern = "android-app://station.example/listen/{stationId}" })

        // Wildcard
        add(navDeepLink { uriPattern = "https://station.example/listen/*/listen/{stationId}" })
    }
}

/**
 * Profile editing screens take no arguments and have no deep links, so they open only from inside
 * the app.
 */
private fun NavGraphBuilder.buildProfileEditingScreens(
    navController: NavHostController,
) {
    // Each edit screen's back action calls navigateUp, which pops this entry and returns to
    // whichever screen pushed it.
    composable(route = ChangePasswordRoute.route) {
        PasswordChangeScreen(
            onNavigateBack = { navController.navigateUp() }
        )
    }

    composable(route = ChangeNameRoute.route) {
        NameChangeScreen(
            onNavigateBack = { navController.navigateUp() }
        )
    }

    composable(route = ChangeDateOfBirthRoute.route) {
        DateOfBirthChangeScreen(
            onNavigateBack = { navController.navigateUp() }
        )
    }

    composable(route = ChangeGenderRoute.route) {
        GenderChangeScreen(
            onNavigateBack = { navController.navigateUp() }
        )
    }

    composable(route = ChangePostcodeRoute.route) {
        PostcodeChangeScreen(
            onNavigateBack = { navController.navigateUp() }
        )
    }
}

/**
 * Registers the top-level screens, each with one fixed deep link when enabled, followed by
 * secondary and settings sub-screens without arguments.
 */
private fun NavGraphBuilder.buildMainNavigationScreens(
    navController: NavHostController,
    deepLinksEnabled: Boolean,
    onFinish: () -> Unit,
) {
    composable(
        route = MyLibraryRoute.route,
        deepLinks = if (deepLinksEnabled) listOf(
            navDeepLink { uriPattern = "https://station.example/my-library" }
        ) else emptyList()
    ) { MyLibraryScreen() }

    composable(
        route = MySubscriptionsRoute.route,
        deepLinks = if (deepLinksEnabled) listOf(
            navDeepLink { uriPattern = "https://station.example/my-subscriptions" }
        ) else emptyList()
    ) { MySubscriptionsScreen() }

    composable(
        route = SettingsRoute.route,
        deepLinks = if (deepLinksEnabled) listOf(
            navDeepLink { uriPattern = "https://station.example/settings" }
        ) else emptyList()
    ) { SettingsScreen(
        onFinish = onFinish,
        navigateToGraph = { destination, isStartDestination ->
            navController.navigate(destination) {
                // When the settings screen asks for a start destination, the current graph root is
                // popped inclusively, so the new destination replaces it and the old root is not
                // left underneath.
                if (isStartDestination) {
                    // If the graph reports no start route, no popUpTo is applied and the
                    // destination is simply pushed on top of the stack.
                    navController.graph.startDestinationRoute?.let { startDestination ->
                        popUpTo(startDestination) {
                            inclusive = true
                        }
                    }
                }
            }
        }
    ) }

    composable(
        route = AccountRoute.route,
        deepLinks = if (deepLinksEnabled) listOf(
            navDeepLink { uriPattern = "https://station.example/account" }
        ) else emptyList()
    ) { AccountScreen() }

    composable(
        route = PreferencesRoute.route,
        deepLinks = if (deepLinksEnabled) listOf(
            navDeepLink { uriPattern = "https://station.example/preferences" }
        ) else emptyList()
    ) { PreferencesScreen() }

    // Secondary screens
    composable(route = ChangePreferencesRoute.route) {
        // key groups this destination's content under a fixed identity within its own composable
        // block.
        key("settings") {
            com.cyrolio.audio.ui.screens.settings.SettingsScreen(onFinish = onFinish)
        }
    }
    composable(route = FavouriteStationsRoute.route) {
        key("my-library") {
            com.cyrolio.audio.ui.screens.mylibrary.MyLibraryScreen()
        }
    }
    composable(route = RegionSettingsRoute.route) {
        key("search") {
            com.cyrolio.audio.ui.screens.settings.RegionSettingsScreen(
                onNavigateBack = { onFinish() }
            )
        }
    }
    composable(route = MarketingPreferencesRoute.route) {
        key("settings") {
            com.cyrolio.audio.ui.screens.settings.MarketingPreferencesScreen(onNavigateBack = { navController.navigateUp() })
        }
    }

    // Settings sub-screens
    composable(route = PrivacyRoute.route,
        deepLinks = if (deepLinksEnabled) listOf(navDeepLink { uriPattern = "https://station.example/privacy" }) else emptyList()
    ) {
        // These settings sub-screens call the host's onFinish on back instead of popping the
        // controller's stack.
        com.cyrolio.audio.ui.screens.settings.PrivacySettingsScreen(onNavigateBack = { onFinish() })
    }
    composable(route = BatterySettingsRoute.route) {
        com.cyrolio.audio.ui.screens.settings.BatterySettingsScreen(onNavigateBack = { onFinish() })
    }
    composable(route = PremiumRoute.route) {
        com.cyrolio.audio.ui.screens.settings.NoAdsPremiumScreen(onNavigateBack = { onFinish() }, onUpgrade = {})
    }
    composable(route = PremiumUpsellRoute.route) {
        com.cyrolio.audio.ui.screens.settings.PremiumUpsellScreen(onNavigateBack = { onFinish() }, onSubscribeClick = {})
    }
}

// --- Detail and collection screens ---
@Suppress("LongMethod", "CognitiveComplexMethod", "NestedBlockDepth")
private fun NavGraphBuilder.buildContentScreens(
    navController: NavHostController,
    deepLinksEnabled: Boolean,
    onTopLevelNavigate: (String) -> Unit,
) {
    // Helper function to build deep links
    fun buildDeepLinks(deepLinkPatterns: List<String>): List<NavDeepLink> {
        // The helper captures deepLinksEnabled from the enclosing function, so every call site
        // below follows the same flag without passing it again.
        return if (deepLinksEnabled) {
            deepLinkPatterns.map { pattern ->
                navDeepLink { uriPattern = pattern }
            }
        } else {
            emptyList()
        }
    }

    composable(
        route = OnDemandEpisodeRoute.route,
        arguments = listOf(navArgument("episodeId") { type = NavType.StringType }),
        deepLinks = buildDeepLinks(listOf(
            "https://station.example/episode/{episodeId}",
            "https://www.station.example/episode/{episodeId}",
            "android-app://station.example/episode/{episodeId}"
        ))
    ) {
        // The route string here is built by hand, so it resolves only if it matches the pattern of
        // OnDemandEpisodeRoute.route.
        OnDemandEpisodeScreen(
            onNavigateBack = { navController.navigateUp() },
            onEpisodeItemClick = { clickedEpisode ->
                navController.navigate("episode/${clickedEpisode.id}") {
                    // launchSingleTop reuses the top entry when it is already this destination, so
                    // moving from one episode to another does not stack a second copy.
                    launchSingleTop = true
                }
            }
        )
    }

    composable(
        route = OnAirEpisode.route,
        arguments = listOf(navArgument("stationId") { type = NavType.StringType }),
        deepLinks = buildOnAirDeepLinks(deepLinksEnabled)
    ) { backStackEntry ->
        MainNavigation(
            onTopLevelNavigate = onTopLevelNavigate,
            initialStationId = backStackEntry.arguments?.getString("stationId") ?: "orig"
        )
    }

    composable(
        route = ShowRoute.route,
        arguments = listOf(navArgument("showId") { type = NavType.StringType }),
        deepLinks = buildDeepLinks(listOf(
            "https://station.example/show/{showId}",
            "https://www.station.example/show/{showId}"
        ))
    ) {
        // The episode path opened from a show uses the same hand-built episode/ prefix as the
        // episode screen above.
        ShowScreen(
            onNavigateBack = { navController.navigateUp() },
            onPlayEpisode = { episodeId ->
                navController.navigate("episode/$episodeId") {
                    launchSingleTop = true
                }
            },
            onStartShow = { showId ->
                navController.navigate(
                    OnAirEpisode.route.replace("{stationId}", showId)
                ) {
                    // launchSingleTop keeps a second On Air entry from stacking when one is
                    // already on top.
                    launchSingleTop = true
                    popUpTo(0)
                }
            }
        )
    }

    composable(
        route = PodcastShowRoute.route,
        arguments = listOf(navArgument("podcastShowId") { type = NavType.StringType }),
        deepLinks = buildDeepLinks(listOf(
            "https://station.example/podcast-show/{podcastShowId}",
            "https://www.station.example/podcast-show/{podcastShowId}"
        ))
    ) {
        // Opening an episode pushes a podcast-episode/ route whose id fills the podcastEpisodeId
        // argument of the destination below.
        PodcastShowScreen(
            onNavigateBack = { navController.navigateUp() },
            onOpenEpisode = { podcastEpisodeId ->
                navController.navigate("podcast-episode/$podcastEpisodeId") {
                    launchSingleTop = true
                }
            }
        )
    }

    // The three patterns cover the bare host, the www host and the android-app scheme, and all
    // bind podcastEpisodeId.
    composable(
        route = PodcastEpisodeRoute.route,
        arguments = listOf(navArgument("podcastEpisodeId") { type = NavType.StringType }),
        deepLinks = buildDeepLinks(listOf(
            "https://station.example/podcast-episode/{podcastEpisodeId}",
            "https://www.station.example/podcast-episode/{podcastEpisodeId}",
            "android-app://station.example/podcast-episode/{podcastEpisodeId}"
        ))
    ) {
        // Show and episode screens can push each other in turn; launchSingleTop stops only an
        // identical destination that is already on top from being added again.
        PodcastEpisodeScreen(
            onNavigateBack = { navController.navigateUp() },
            onOpenShow = { showId ->
                navController.navigate("podcast-show/$showId") {
                    launchSingleTop = true
                }
            },
            onPlayClick = {}
        )
    }

    // The let block applies the same on/off rule as buildDeepLinks, written inline for the two
    // collection patterns.
    composable(
        route = CollectionRoute.route,
        arguments = listOf(navArgument("collectionId") { type = NavType.StringType }),
        deepLinks = deepLinksEnabled.let { enabled ->
            if (enabled) listOf(
                navDeepLink { uriPattern = "https://station.example/collections/{collectionId}" },
                navDeepLink { uriPattern = "https://www.station.example/collections/{collectionId}" }
            ) else emptyList()
        }
    ) {
        // The collection screen's back action pops this entry like the other detail screens.
        CollectionScreen(
            onNavigateBack = { navController.navigateUp() },
            onItemClick = { _ -> }
        )
    }
}
