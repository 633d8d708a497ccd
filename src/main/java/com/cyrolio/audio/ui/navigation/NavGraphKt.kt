package com.cyrolio.audio.ui.navigation

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.material3.s3_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.cyrolio.audio.ui.main.MainScreen
import com.cyrolio.audio.ui.main.NavigationCallbacks
import com.cyrolio.design.component.LocalModalSheetState
import com.cyrolio.design.component.ModalSheetState
import com.cyrolio.design.component.Snackbar

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun BottomNavItemHost(
    navController: NavHostController = rememberNavController(),
    route: String,
    viewModel: ScrollToTopViewModel,
    actions: ForyouNavigationActions,
    onSelected: (NavController) -> Unit,
    hideBottomSheet: () -> Unit,
    deepLinksEnabled: Boolean = false
) {
    val focusManager = LocalFocusManager.current
    // While the keyboard is showing, the action clears focus, which dismisses it, instead of
    // popping. The choice is re-evaluated on each recomposition.
    val onAction =
        if (WindowInsets.isImeVisible) {
            remember(focusManager) { { focusManager.clearFocus() } }
        } else {
            remember(navController) { { navController.checkAndPopBackStack() } }
        }

    val onNavigation =
        remember(navController) { NavigationCallbacks(navController) }

    val navGraphMarker = LocalBottomNavSelectionEvent.current
    // Restarts whenever the bottom-nav selection marker changes, so re-selecting a tab is handled
    // even though navController stays the same.
    LaunchedEffect(navGraphMarker) {
        NavBottomSelectionEffect(navGraphMarker, navController, viewModel)
    }

    val currentOnSelected = rememberUpdatedState(onSelected)
    // Keyed only on navController, so the effect does not restart when onSelected changes.
    LaunchedEffect(navController) {
        NavSelectedEffect(navController, currentOnSelected.value)
    }

    // While the modal sheet is not HIDDEN, back hides the sheet.
    BackHandler(
        enabled = LocalModalSheetState.current != ModalSheetState.HIDDEN,
        onBack = remember(hideBottomSheet) { hideBottomSheet }
    )

    // Remembered without keys so NavHost gets the same transition lambdas on every recomposition.
    // Forward navigation slides right-to-left, and pops slide left-to-right.
    val enterTransition = remember {
        { _: AnimatedContentTransitionScope<NavBackStackEntry> ->
            fadeIn(tween(300)) + slideInHorizontallyRtl()
        }
    }
    val exitTransition = remember {
        { _: AnimatedContentTransitionScope<NavBackStackEntry> ->
            fadeOut(
                tween(
                    300
                )
            )
        }
    }
    val popEnterTransition = remember {
        { _: AnimatedContentTransitionScope<NavBackStackEntry> ->
            fadeIn(tween(300)) + slideInHorizontallyLtr()
        }
    }
    val popExitTransition = remember {
        { _: AnimatedContentTransitionScope<NavBackStackEntry> ->
            fadeOut(tween(300)) + slideOutHorizontallyLtr()
        }
    }

    NavHost(
        navController = navController,
        startDestination = route,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition
    ) {
        AppNavGraph(
            route = route,
            enableDeepLinks = deepLinksEnabled,
            onItemSelected = actions,
            navController = navController,
            onAction = onAction,
            onNavigation = onNavigation
        )
    }
}

@Composable
fun MainNavGraph(
    route: String,
    navController: NavHostController,
    modifier: Modifier = Modifier,
    viewModel: ScrollToTopViewModel = hiltViewModel(),
    setBottomNavHostController: (NavHostController) -> Unit,
    hideBottomSheet: () -> Unit,
    tooltipState: s3_2
) {
    // The offset `it` is the full height, so the new screen slides up from just below the bottom
    // edge over 800 ms.
    val enterTransition = remember {
        { _: AnimatedContentTransitionScope<NavBackStackEntry> ->
            slideInVertically(tween(800)) { it }
        }
    }
    // Both parts start after 150 ms. The fade ends at 750 ms and the shrink to 90% ends at 950 ms.
    val exitTransition = remember {
        { _: AnimatedContentTransitionScope<NavBackStackEntry> ->
            scaleOut(
                targetScale = 0.9f,
                animationSpec = tween(800, delayMillis = 150)
            ) + fadeOut(tween(600, delayMillis = 150))
        }
    }

    // The graph builder is recreated only when one of these inputs changes, which avoids
    // rebuilding the graph on every recomposition.
    val graphBuilder =
        remember(viewModel, tooltipState, setBottomNavHostController, hideBottomSheet, navController) {
            NavHostGraphBuilder(
                viewModel = viewModel,
                setBottomNavHostController = setBottomNavHostController,
                hideBottomSheet = hideBottomSheet,
                tooltipState = tooltipState,
                navController = navController
            )
        }

    NavHost(
        navController = navController,
        startDestination = MainTabRoutes.ForYouTab.route,
        modifier = modifier,
        route = route,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        builder = graphBuilder
    )
}

// Navigates unless the current route, with its arguments filled in, already is newRoute.
fun NavHostController.checkAndNavigate(newRoute: String) {
    // Rebuilds the concrete current route by filling each "{key}" placeholder with its argument
    // value. For example, "show/{showId}" with showId = 5 becomes "show/5", which can then match
    // ShowRoute.createRoute(5). With no current entry this stays null.
    val currentRoute =
        currentBackStackEntry?.destination?.route?.let { route ->
            currentBackStackEntryArgs.entries.fold(route) { acc, (key, value) ->
                acc.replace("{$key}", value.toString())
            }
        }

    // The null-safe equals makes a null currentRoute unequal to newRoute, so the first navigation
    // always goes ahead.
    val shouldNavigate = !currentRoute.equals(newRoute)

    if (shouldNavigate) {
        navigate(newRoute)
    }
}

fun NavHostController.checkAndPopBackStack() {
    // Pops only when a previous entry with a route exists, so the start destination of this host
    // is never popped.
    previousBackStackEntry?.destination?.route?.let {
        popBackStack()
    }
}

fun NavController.checkAndPopBackStackWithSavedState() {
    // With a previous route, pops back to it non-inclusively and saves the popped entries' state
    // so they can be restored later. Otherwise it falls back to a plain popBackStack.
    previousBackStackEntry?.destination?.route?.let {
        popBackStack(route = it, inclusive = false, saveState = true)
    } ?: popBackStack()
}

/**
 * Reads every declared argument with the getter matching its NavType; types not listed map to
 * null. Missing primitive keys come back as the getter's default (0, false, 0f). With no current
 * entry or no arguments bundle the result is an empty map.
 */
val NavHostController.currentBackStackEntryArgs: Map<String, Any?>
    get() =
        currentBackStackEntry?.arguments?.let { bundle ->
            currentBackStackEntry?.destination?.arguments?.mapValues { (key, argument) ->
                when (argument.type) {
                    NavType.IntType -> bundle.getInt(key)
                    NavType.StringType -> bundle.getString(key)
                    NavType.IntArrayType -> bundle.getIntArray(key)
                    NavType.LongType -> bundle.getLong(key)
                    NavType.LongArrayType -> bundle.getLongArray(key)
                    NavType.BoolType -> bundle.getBoolean(key)
                    NavType.BoolArrayType -> bundle.getBooleanArray(key)
                    NavType.StringArrayType -> bundle.getStringArray(key)
                    NavType.FloatType -> bundle.getFloat(key)
                    NavType.FloatArrayType -> bundle.getFloatArray(key)
                    else -> null
                }
            }
        } ?: emptyMap()

fun NavHostController.navigateToShowPage(id: Int) {
    // Ids of zero or below are ignored and cause no navigation.
    if (id > 0) {
        checkAndNavigate(ShowRoute.createRoute(id))
    }
}

fun NavHostController.navigateToOnAirEpisodePage(id: Int) {
    checkAndNavigate(OnAirEpisode.createRoute(id))
}

fun NavHostController.navigateToOnDemandEpisodePage(id: Int) {
    checkAndNavigate(OnDemandEpisodeRoute.createRoute(id))
}

fun NavHostController.navigateToMyLibrary() {
    checkAndNavigate(MyLibraryRoute.route)
}

fun NavHostController.navigateToPodcastShowPage(id: Int) {
    checkAndNavigate(PodcastShowRoute.createRoute(id))
}

fun NavHostController.navigateToPodcastEpisodePage(id: Int) {
    checkAndNavigate(PodcastEpisodeRoute.createRoute(id))
}

private fun NavHostController.navigateToAccount() {
    checkAndNavigate(AccountRoute.route)
}

private fun NavHostController.navigateToBatterySettingsInfo() {
    checkAndNavigate(BatterySettingsInfoRoute.route)
}

private fun NavHostController.navigateToChangeDateOfBirth() {
    checkAndNavigate(ChangeDateOfBirthRoute.route)
}

private fun NavHostController.navigateToChangeGender() {
    checkAndNavigate(ChangeGenderRoute.route)
}

private fun NavHostController.navigateToChangeName() {
    checkAndNavigate(ChangeNameRoute.route)
}

private fun NavHostController.navigateToChangePassword() {
    checkAndNavigate(ChangePasswordRoute.route)
}

private fun NavHostController.navigateToChangePostcode() {
    checkAndNavigate(ChangePostcodeRoute.route)
}

private fun NavHostController.navigateToChangePreferences(value: String) {
    checkAndNavigate(ChangePreferencesRoute.createRoute(value))
}

private fun NavHostController.navigateToCollectionPage(id: Int) {
    checkAndNavigate(CollectionPageRoute.createRoute(id))
}

private fun NavHostController.navigateToFavouriteStations() {
    checkAndNavigate(FavouriteStationsRoute.route)
}

private fun NavHostController.navigateToMarketingPreferences() {
    checkAndNavigate(MarketingPreferencesRoute.route)
}

private fun NavHostController.navigateToMySubscriptions(value: String) {
    checkAndNavigate(MySubscriptionsRoute.createRoute(value))
}

private fun NavHostController.navigateToPreferences() {
    checkAndNavigate(PreferencesRoute.route)
}

private fun NavHostController.navigateToPremium() {
    checkAndNavigate(PremiumRoute.route)
}

private fun NavHostController.navigateToPremiumUpsell() {
    checkAndNavigate(PremiumUpsellRoute.route)
}

private fun NavHostController.navigateToPrivacy() {
    checkAndNavigate(PrivacyRoute.route)
}

private fun NavHostController.navigateToRegionSettings() {
    checkAndNavigate(RegionSettingsRoute.route)
}

private fun NavHostController.navigateToSettings() {
    checkAndNavigate(SettingsRoute.route)
}

// Hands the snackbar to the previous screen through its saved state.
private fun NavHostController.setSnackbar(snackbar: Snackbar) =
    previousBackStackEntry?.savedStateHandle?.set(SNACKBAR, snackbar)

const val PODCAST_SHOW_ID = "podcastShowId"
const val PODCAST_EPISODE_ID = "podcastEpisodeId"
const val STATION_ID = "stationId"
const val COLLECTION_ID = "collectionId"
const val SPLIT_NAME = "splitName"
const val SHOW_ID = "showId"
const val EPISODE_ID = "episodeId"
/**
 * Saved-state key that setSnackbar writes on the previous entry; the receiving screen must read
 * the same key.
 */
const val SNACKBAR = "snackbar"
const val REFRESH_CONTENT = "refreshContent"
const val PODCAST_SLUG = "podcastSlug"
const val STATION_SLUG = "stationSlug"
const val SHOW_SLUG = "showSlug"

/** The root graph's signed-in destination: the main screen, which gets the launch intent for its deep links. */
fun NavGraphBuilder.mainGraph(intent: Intent) {
    composable("main") { MainScreen("main", intent) }
}
