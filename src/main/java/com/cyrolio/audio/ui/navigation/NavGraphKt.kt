/*
 * Builds the app's two-level Compose navigation. MainNavGraph hosts one destination per bottom-bar
 * tab, and each tab runs BottomNavItemHost, which owns its own nested NavHost holding the tab's
 * start page and every detail page. Once the nested controller is composed, it is reported upward
 * through setBottomNavHostController, so the caller can drive the active tab. The
 * NavHostController helpers go through checkAndNavigate, which skips a request for the page
 * already on top. Child screens hand a Snackbar back to the screen below through that entry's
 * savedStateHandle under SNACKBAR, where NavBackStackEntry.snackbar() collects it.
 */
@file:JvmName("NavGraphKt")
@file:OptIn(ExperimentalMaterial3Api::class)

package com.cyrolio.audio.ui.navigation

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import battery.BatterySettingsScreen
import com.cyrolio.audio.ui.collection.CollectionScreen
import com.cyrolio.audio.ui.episode.EpisodeOnAirScreen
import com.cyrolio.audio.ui.episode.EpisodeOnDemandScreen
import com.cyrolio.audio.ui.favoritestations.FavouriteStationsScreen
import com.cyrolio.audio.ui.foryou.ForYouScreen
import com.cyrolio.audio.ui.mylibrary.MyLibraryScreen
import com.cyrolio.audio.ui.mylibrary.shows.MySubscriptionsScreen
import com.cyrolio.audio.ui.onair.OnAirScreen
import com.cyrolio.audio.ui.ondemand.OnDemandScreen
import com.cyrolio.audio.ui.podcasts.PodcastEpisodeScreen
import com.cyrolio.audio.ui.podcasts.PodcastShowScreen
import com.cyrolio.audio.ui.podcasts.PodcastShowsScreen
import com.cyrolio.audio.ui.search.SearchScreen
import com.cyrolio.audio.ui.settings.SettingsScreen
import com.cyrolio.audio.ui.settings.account.AccountScreen
import com.cyrolio.audio.ui.settings.account.ChangeDateOfBirthScreen
import com.cyrolio.audio.ui.settings.account.ChangeGenderScreen
import com.cyrolio.audio.ui.settings.account.ChangeNameScreen
import com.cyrolio.audio.ui.settings.account.ChangePasswordScreen
import com.cyrolio.audio.ui.settings.account.ChangePostcodeScreen
import com.cyrolio.audio.ui.settings.marketingpreferences.MarketingPreferencesScreen
import com.cyrolio.audio.ui.settings.preferences.ChangePreferencesScreen
import com.cyrolio.audio.ui.settings.preferences.PreferencesScreen
import com.cyrolio.audio.ui.settings.premium.PremiumScreen
import com.cyrolio.audio.ui.settings.premiumupsell.PremiumUpsellScreen
import com.cyrolio.audio.ui.settings.privacy.PrivacyScreen
import com.cyrolio.audio.ui.settings.regionsettings.RegionSettingsScreen
import com.cyrolio.audio.ui.show.ShowScreen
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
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
import com.cyrolio.design.component.LocalModalSheetState
import com.cyrolio.design.component.ModalSheetState
import com.cyrolio.design.component.Snackbar

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun BottomNavItemHost(
    navController: NavHostController = rememberNavController(),
    route: String,
    viewModel: ScrollToTopViewModel,
    tooltipState: TooltipState,
    onSelected: (NavController) -> Unit,
    hideBottomSheet: () -> Unit,
    deepLinksEnabled: Boolean = false
) {
    // The back action given to every page depends on the keyboard. While the IME is visible it
    // only clears focus, which hides the keyboard. Otherwise it pops one page. Each branch is its
    // own remember call site, so both lambdas stay stable across recompositions.
    val focusManager = LocalFocusManager.current
    val onAction =
        if (WindowInsets.isImeVisible) {
            remember(focusManager) { { focusManager.clearFocus() } }
        } else {
            remember(navController) { { navController.checkAndPopBackStack() } }
        }

    // The effect restarts each time the selection marker changes, so a re-selection of this tab
    // reaches scrollToTopOnReselect. A null marker does nothing.
    val navGraphMarker = LocalBottomNavSelectionEvent.current
    LaunchedEffect(navGraphMarker) {
        navGraphMarker?.let { scrollToTopOnReselect(it, navController, viewModel) }
    }

    // rememberUpdatedState lets the effect, which is keyed only on the controller, call the latest
    // onSelected without restarting. The call happens once for each controller this host enters
    // composition with.
    val currentOnSelected = rememberUpdatedState(onSelected)
    LaunchedEffect(navController) {
        currentOnSelected.value(navController)
    }

    // While a modal sheet is showing, back hides the sheet.
    BackHandler(
        enabled = LocalModalSheetState.current != ModalSheetState.HIDDEN,
        onBack = remember(hideBottomSheet) { hideBottomSheet }
    )

    // Forward navigation fades the new page in while it slides from the right edge (offset of plus
    // one full width), and the old page only fades out. Going back slides the returning page in
    // from the left and the leaving page out to the right. All four last 300 ms. They are
    // remembered without keys, so NavHost gets the same lambdas on every recomposition.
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
        // The tab's route is both the start destination and the first page registered by
        // tabDestinations, so the two must stay equal.
        tabDestinations(route, navController, viewModel, tooltipState, onAction)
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
    tooltipState: TooltipState
) {
    // A tab switch slides the new tab up from one full height below over 800 ms. The old tab
    // shrinks to 90% over 800 ms and fades over 600 ms, and both start after a 150 ms delay.
    val enterTransition = remember {
        { _: AnimatedContentTransitionScope<NavBackStackEntry> ->
            slideInVertically(tween(800)) { it }
        }
    }
    val exitTransition = remember {
        { _: AnimatedContentTransitionScope<NavBackStackEntry> ->
            scaleOut(
                targetScale = 0.9f,
                animationSpec = tween(800, delayMillis = 150)
            ) + fadeOut(tween(600, delayMillis = 150))
        }
    }

    // The builder lambda is remembered so the graph is only rebuilt when one of these inputs
    // changes.
    val graphBuilder =
        remember(viewModel, tooltipState, setBottomNavHostController, hideBottomSheet, navController) {
            val builder: NavGraphBuilder.() -> Unit = {
                mainTabs(viewModel, setBottomNavHostController, hideBottomSheet, tooltipState)
            }
            builder
        }

    // The outer graph always starts on the For You tab. The route parameter names this nested
    // graph inside its parent.
    NavHost(
        navController = navController,
        startDestination = ForYouTab.route,
        modifier = modifier,
        route = route,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        builder = graphBuilder
    )
}

// Navigates unless the current route, with its arguments filled in, already is newRoute.
fun NavHostController.checkAndNavigate(newRoute: String) {
    // Rebuilds the concrete route on top by putting each argument value into its "{key}"
    // placeholder. For example, a pattern x/{showId} with showId 42 becomes x/42, so a request for
    // x/42 is skipped while x/43 navigates. With no current entry the result is null.
    val currentRoute =
        currentBackStackEntry?.destination?.route?.let { route ->
            currentBackStackEntryArgs.entries.fold(route) { acc, (key, value) ->
                acc.replace("{$key}", value.toString())
            }
        }

    // The nullable String equals returns false for null against a non-null newRoute, so an empty
    // back stack always navigates.
    val shouldNavigate = !currentRoute.equals(newRoute)

    if (shouldNavigate) {
        navigate(newRoute)
    }
}

/**
 * Pops only when a page with a route sits below, so the tab's start page is never popped out of
 * its host.
 */
fun NavHostController.checkAndPopBackStack() {
    previousBackStackEntry?.destination?.route?.let {
        popBackStack()
    }
}

/**
 * With a previous route, pops down to it (kept, not inclusive) and saves the popped entry's state
 * for later restore. let returns popBackStack's Boolean and is never null, so the plain
 * popBackStack fallback runs only when there is no previous route.
 */
fun NavController.checkAndPopBackStackWithSavedState() {
    previousBackStackEntry?.destination?.route?.let {
        popBackStack(route = it, inclusive = false, saveState = true)
    } ?: popBackStack()
}

/**
 * Reads each argument the current destination declares, using the bundle getter for its NavType.
 * Types not listed map to null. A missing entry or arguments bundle gives an empty map. The
 * primitive getters return 0, 0L, 0f or false for a key absent from the bundle.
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

/**
 * Ids of zero or below are ignored. The other helpers pass any id through unchecked.
 */
fun NavHostController.navigateToShowPage(id: Int) {
    if (id > 0) {
        checkAndNavigate(Show.createRoute(id))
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

internal fun NavHostController.navigateToAccount() {
    checkAndNavigate(Account.route)
}

internal fun NavHostController.navigateToBatterySettingsInfo() {
    checkAndNavigate(BatterySettings.route)
}

internal fun NavHostController.navigateToChangeDateOfBirth() {
    checkAndNavigate(ChangeDateOfBirthRoute.route)
}

internal fun NavHostController.navigateToChangeGender() {
    checkAndNavigate(ChangeGenderRoute.route)
}

internal fun NavHostController.navigateToChangeName() {
    checkAndNavigate(ChangeNameRoute.route)
}

internal fun NavHostController.navigateToChangePassword() {
    checkAndNavigate(ChangePasswordRoute.route)
}

internal fun NavHostController.navigateToChangePostcode() {
    checkAndNavigate(ChangePostcodeRoute.route)
}

internal fun NavHostController.navigateToChangePreferences(value: String) {
    checkAndNavigate(ChangePreferencesRoute.createRoute(value))
}

internal fun NavHostController.navigateToCollectionPage(id: Int) {
    checkAndNavigate(CollectionRoute.createRoute(id))
}

internal fun NavHostController.navigateToFavouriteStations() {
    checkAndNavigate(FavouriteStationsRoute.route)
}

internal fun NavHostController.navigateToMarketingPreferences() {
    checkAndNavigate(MarketingPreferencesRoute.route)
}

internal fun NavHostController.navigateToMySubscriptions(value: String) {
    checkAndNavigate(MySubscriptionsRoute.createRoute(value))
}

internal fun NavHostController.navigateToPreferences() {
    checkAndNavigate(PreferencesRoute.route)
}

internal fun NavHostController.navigateToPremium() {
    checkAndNavigate(PremiumRoute.route)
}

internal fun NavHostController.navigateToPremiumUpsell() {
    checkAndNavigate(PremiumUpsellRoute.route)
}

internal fun NavHostController.navigateToPrivacy() {
    checkAndNavigate(Privacy.route)
}

internal fun NavHostController.navigateToRegionSettings() {
    checkAndNavigate(RegionSettings.route)
}

internal fun NavHostController.navigateToSettings() {
    checkAndNavigate(Settings.route)
}

// Hands the snackbar to the previous screen through its saved state.
private fun NavHostController.setSnackbar(snackbar: Snackbar) =
    previousBackStackEntry?.savedStateHandle?.set(SNACKBAR, snackbar)

/**
 * Argument and saved-state keys. The placeholders in route patterns and deep links must use these
 * exact strings, since arguments are looked up by name.
 */
const val PODCAST_SHOW_ID = "podcastShowId"
const val PODCAST_EPISODE_ID = "podcastEpisodeId"
const val STATION_ID = "stationId"
const val COLLECTION_ID = "collectionId"
const val SPLIT_NAME = "splitName"
const val SHOW_ID = "showId"
const val EPISODE_ID = "episodeId"
const val SNACKBAR = "snackbar"
const val REFRESH_CONTENT = "refreshContent"
const val PODCAST_SLUG = "podcastSlug"
const val STATION_SLUG = "stationSlug"
const val SHOW_SLUG = "showSlug"

/** The root graph's signed-in destination: the main screen, which gets the launch intent for its deep links. */
fun NavGraphBuilder.mainGraph(intent: Intent) {
    // The string main is both this destination's route and the route handed to MainScreen.
    composable("main") { MainScreen("main", intent) }
}

/**
 * Offsets are full widths: a positive offset enters from the right edge, and a negative one from
 * the left.
 */
private fun slideInHorizontallyRtl() = slideInHorizontally(tween(300)) { it }

private fun slideInHorizontallyLtr() = slideInHorizontally(tween(300)) { -it }

private fun slideOutHorizontallyLtr() = slideOutHorizontally(tween(300)) { it }

/** The five bottom-bar tabs, each a nav host of its own over its pages. */
private fun NavGraphBuilder.mainTabs(
    viewModel: ScrollToTopViewModel,
    setBottomNavHostController: (NavHostController) -> Unit,
    hideBottomSheet: () -> Unit,
    tooltipState: TooltipState,
) {
    // No navController is passed, so each tab builds its own with rememberNavController and keeps
    // a separate back stack. The cast holds because BottomNavItemHost reports the
    // NavHostController it hosts.
    listOf(ForYouTab, OnAirTab, OnDemandTab, Podcasts, Search).forEach { tab ->
        composable(tab.route) {
            BottomNavItemHost(
                route = tab.route,
                viewModel = viewModel,
                tooltipState = tooltipState,
                onSelected = { setBottomNavHostController(it as NavHostController) },
                hideBottomSheet = hideBottomSheet,
                deepLinksEnabled = true,
            )
        }
    }
}

/** The snackbar a screen left for this entry when it went back (see setSnackbar). */
@Composable
private fun NavBackStackEntry.snackbar(): Snackbar? =
    savedStateHandle.getStateFlow<Snackbar?>(SNACKBAR, null).collectAsStateWithLifecycle().value

/**
 * The snackbar must be stored before popping, because after the pop previousBackStackEntry is a
 * different entry. A null snackbar only pops. Without a previous page neither step has any effect.
 */
private fun NavHostController.backWithSnackbar(snackbar: Snackbar?) {
    snackbar?.let { setSnackbar(it) }
    checkAndPopBackStack()
}

/**
 * Declaring the type as IntType makes currentBackStackEntryArgs read the value with getInt.
 */
private fun intArg(name: String) = navArgument(name) { type = NavType.IntType }

/** A tab's own start page and every page reachable inside the tab, with the app's deep links. */
private fun NavGraphBuilder.tabDestinations(
    route: String,
    navController: NavHostController,
    viewModel: ScrollToTopViewModel,
    tooltipState: TooltipState,
    onBack: () -> Unit,
) {
    // The tab's start page is chosen by matching its route. Any route not listed falls to
    // SearchScreen.
    composable(route) { entry ->
        when (route) {
            // The scope is built with the shared view model and tooltip state, then invoked with
            // this tab's controller.
            ForYouTab.route -> CalloutCardUpdateScope(viewModel, tooltipState)(navController)
            OnAirTab.route -> OnAirScreen(
                bottomNavViewModel = viewModel,
                navigateToPremiumUpsell = navController::navigateToPremiumUpsell,
            )
            OnDemandTab.route -> OnDemandScreen(
                bottomNavViewModel = viewModel,
                navigateToEpisode = navController::navigateToOnDemandEpisodePage,
                navigateToCollection = navController::navigateToCollectionPage,
            )
            Podcasts.route -> PodcastShowsScreen(
                navigateToPodcast = { navController.navigateToPodcastShowPage(it.toInt()) },
                bottomNavViewModel = viewModel,
            )
            else -> SearchScreen(
                navigateToShowPage = navController::navigateToShowPage,
                navigateToOnDemandEpisodePage = navController::navigateToOnDemandEpisodePage,
                navigateToPodcastShowPage = navController::navigateToPodcastShowPage,
                navigateToPodcastEpisodePage = navController::navigateToPodcastEpisodePage,
            )
        }
    }
    // The deep-link placeholder showId equals SHOW_ID, so the link fills the declared Int
    // argument. navigateBack here is onBack, which only clears focus while the keyboard is up.
    composable(
        Show.route,
        arguments = listOf(intArg(SHOW_ID)),
        deepLinks = listOf(navDeepLink { uriPattern = "rayo://show/{showId}" }),
    ) {
        ShowScreen(
            navigateBack = onBack,
            navigateToEpisode = { navController.navigateToOnDemandEpisodePage(it.toInt()) },
            navigateToMyLibrary = navController::navigateToMyLibrary,
        )
    }
    // This destination is keyed by the station id, not an episode id. Its refresh report is
    // ignored.
    composable(
        OnAirEpisode.route,
        arguments = listOf(intArg(STATION_ID)),
        deepLinks = listOf(navDeepLink { uriPattern = "rayo://station/{stationId}" }),
    ) {
        EpisodeOnAirScreen(
            navigateBack = onBack,
            navigateToShowPage = { navController.navigateToShowPage(it.toInt()) },
            navigateToPremiumUpsell = navController::navigateToPremiumUpsell,
            onReportRefresh = {},
        )
    }
    // This page has no deep link and is reached only through navigateToOnDemandEpisodePage.
    composable(OnDemandEpisodeRoute.route, arguments = listOf(intArg(EPISODE_ID))) {
        EpisodeOnDemandScreen(
            navigateBack = onBack,
            navigateToShowPage = { navController.navigateToShowPage(it.toInt()) },
            navigateToPremiumUpsell = navController::navigateToPremiumUpsell,
            navigateToMyLibrary = navController::navigateToMyLibrary,
        )
    }
    // Collection episodes open with the id passed straight to the on-demand episode helper.
    composable(
        CollectionRoute.route,
        arguments = listOf(intArg(COLLECTION_ID)),
        deepLinks = listOf(navDeepLink { uriPattern = "rayo://collection/{collectionId}" }),
    ) {
        CollectionScreen(navigateBack = onBack, navigateToEpisode = navController::navigateToOnDemandEpisodePage)
    }
    // The podcast id placeholder matches PODCAST_SHOW_ID and is declared as an Int argument.
    composable(
        PodcastShowRoute.route,
        arguments = listOf(intArg(PODCAST_SHOW_ID)),
        deepLinks = listOf(navDeepLink { uriPattern = "rayo://podcast/{podcastShowId}" }),
    ) {
        PodcastShowScreen(
            navigateToEpisode = navController::navigateToPodcastEpisodePage,
            navigateBack = onBack,
            navigateToMyLibrary = navController::navigateToMyLibrary,
        )
    }
    // The link carries both the show and episode ids, but only the episode id is declared as an
    // Int argument here.
    composable(
        PodcastEpisodeRoute.route,
        arguments = listOf(intArg(PODCAST_EPISODE_ID)),
        deepLinks = listOf(navDeepLink { uriPattern = "rayo://podcast/{podcastShowId}/episode/{podcastEpisodeId}" }),
    ) {
        // Both the image and see-more actions lead to the same podcast show page.
        PodcastEpisodeScreen(
            onPodcastImageClick = { navController.navigateToPodcastShowPage(it.toInt()) },
            onSeeMoreEpisodesClick = { navController.navigateToPodcastShowPage(it.toInt()) },
            onNavigateBackClick = onBack,
            onSnackbarClick = navController::navigateToMyLibrary,
        )
    }
    // navigateToRoot pops everything above the tab's start page and keeps that page.
    composable(MyLibraryRoute.route, deepLinks = listOf(navDeepLink { uriPattern = "rayo://mylibrary" })) {
        MyLibraryScreen(
            onNavigateBack = onBack,
            navigateToRoot = { navController.popBackStack(route, inclusive = false) },
            navigateToShows = { navController.navigateToMySubscriptions("show") },
            navigateToPodcasts = { navController.navigateToMySubscriptions("podcast") },
            navigateToShow = { navController.navigateToShowPage(it.toInt()) },
            navigateToEpisode = { _, episodeId -> navController.navigateToOnDemandEpisodePage(episodeId.toInt()) },
            navigateToPodcastShow = { navController.navigateToPodcastShowPage(it.toInt()) },
        )
    }
    // showType is declared as a String, so currentBackStackEntryArgs reads it with getString when
    // checking for duplicates.
    composable(MySubscriptionsRoute.route, arguments = listOf(navArgument("showType") { type = NavType.StringType })) {
        MySubscriptionsScreen(
            onNavigateBack = onBack,
            navigateToRoot = { navController.popBackStack(route, inclusive = false) },
            navigateToShow = { navController.navigateToShowPage(it.toInt()) },
            navigateToEpisode = { navController.navigateToOnDemandEpisodePage(it.toInt()) },
            navigateToPodcastShow = { navController.navigateToPodcastShowPage(it.toInt()) },
            navigateToPodcastEpisode = { navController.navigateToPodcastEpisodePage(it.toInt()) },
        )
    }
    // Settings shows whatever snackbar a child such as marketing preferences stored on this entry
    // when it went back.
    composable(Settings.route, deepLinks = listOf(navDeepLink { uriPattern = "rayo://settings" })) { entry ->
        SettingsScreen(
            snackbar = entry.snackbar(),
            onNavigateBack = onBack,
            navigateToAccount = navController::navigateToAccount,
            navigateToPreferences = navController::navigateToPreferences,
            navigateToRegionSettings = navController::navigateToRegionSettings,
            navigateToMarketingPreferences = navController::navigateToMarketingPreferences,
            navigateToPrivacy = navController::navigateToPrivacy,
            navigateToBatterySettingsInfo = navController::navigateToBatterySettingsInfo,
            navigateToPremium = navController::navigateToPremium,
            navigateToPremiumUpsell = navController::navigateToPremiumUpsell,
        )
    }
    // Account collects the snackbar left by the change-name, gender, date-of-birth, password and
    // postcode screens.
    composable(Account.route) { entry ->
        AccountScreen(
            snackbar = entry.snackbar(),
            onNavigateBack = onBack,
            onNavigateToChangeName = navController::navigateToChangeName,
            onNavigateToChangeGender = navController::navigateToChangeGender,
            onNavigateToChangeDateOfBirth = navController::navigateToChangeDateOfBirth,
            onNavigateToChangePassword = navController::navigateToChangePassword,
            onNavigateToChangePostcode = navController::navigateToChangePostcode,
        )
    }
    // These edit screens return through backWithSnackbar, so a result message travels to Account
    // before the pop.
    composable(ChangeNameRoute.route) { ChangeNameScreen(onNavigateBack = navController::backWithSnackbar) }
    composable(ChangeGenderRoute.route) { ChangeGenderScreen(onNavigateBack = navController::backWithSnackbar) }
    composable(ChangeDateOfBirthRoute.route) { ChangeDateOfBirthScreen(onNavigateBack = navController::backWithSnackbar) }
    composable(ChangePasswordRoute.route) { ChangePasswordScreen(onNavigateBack = navController::backWithSnackbar) }
    composable(ChangePostcodeRoute.route) { ChangePostcodeScreen(onNavigateBack = navController::backWithSnackbar) }
    // The preference value is turned into a String before it becomes part of the
    // change-preferences route.
    composable(PreferencesRoute.route) { entry ->
        PreferencesScreen(
            snackbar = entry.snackbar(),
            navigateToChangePreferences = { navController.navigateToChangePreferences(it.toString()) },
            onNavigateBack = onBack,
        )
    }
    // The type argument is declared as a String. The screen goes back with a snackbar for
    // PreferencesScreen.
    composable(ChangePreferencesRoute.route, arguments = listOf(navArgument("type") { type = NavType.StringType })) {
        ChangePreferencesScreen(onNavigateBack = navController::backWithSnackbar)
    }
    // Favourite stations and marketing preferences also return a snackbar to the page below.
    composable(FavouriteStationsRoute.route) { FavouriteStationsScreen(onNavigateBack = navController::backWithSnackbar) }
    composable(MarketingPreferencesRoute.route) { MarketingPreferencesScreen(onNavigateBack = navController::backWithSnackbar) }
    // These pages go back through onBack, so they leave no snackbar.
    composable(PremiumRoute.route) { PremiumScreen(onNavigateBack = onBack) }
    composable(PremiumUpsellRoute.route) { PremiumUpsellScreen(onNavigateBack = onBack) }
    composable(Privacy.route) { PrivacyScreen(onNavigateBack = onBack) }
    // Region settings' refresh report is ignored.
    composable(RegionSettings.route) { RegionSettingsScreen(onNavigateBack = onBack, onReportRefresh = {}) }
    // Battery settings is the last page in the tab graph and returns through onBack like the pages
    // above.
    composable(BatterySettings.route) { BatterySettingsScreen(navigateBack = onBack) }
}
