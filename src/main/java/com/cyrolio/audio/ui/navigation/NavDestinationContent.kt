/*
 * Renders one app screen for a navigation destination, chosen by the integer passed at
 * construction, and wires that screen's callbacks to the NavController. An instance is itself the
 * composable content function, so the navigation host calls invoke with the animation scope and
 * the back stack entry each time the destination composes. Each branch wraps its callbacks in
 * remember so the screen gets the same instances across recompositions. Callback objects are built
 * from a class plus a number; within each class, the numbers used here don't repeat. Back
 * navigation from Settings first copies that entry's saved state onto the previous entry; every
 * other screen calls onNavigateBack directly.
 */
package com.cyrolio.audio.ui.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.cyrolio.audio.ui.collection.CollectionScreen
import com.cyrolio.audio.ui.episode.EpisodeOnDemandScreen
import com.cyrolio.audio.ui.main.NavigationCallbacks
import com.cyrolio.audio.ui.mylibrary.MyLibraryScreen
import com.cyrolio.audio.ui.mylibrary.shows.MySubscriptionsScreen
import com.cyrolio.audio.ui.podcasts.PodcastEpisodeScreen
import com.cyrolio.audio.ui.podcasts.PodcastShowScreen
import com.cyrolio.audio.ui.registration.DateOfBirthScreen
import com.cyrolio.audio.ui.registration.GenderScreen
import com.cyrolio.audio.ui.settings.SettingsScreen
import com.cyrolio.audio.ui.settings.account.AccountScreen
import com.cyrolio.audio.ui.settings.account.ChangeDateOfBirthScreen
import com.cyrolio.audio.ui.settings.account.ChangeGenderScreen
import com.cyrolio.audio.ui.settings.account.ChangeNameScreen
import com.cyrolio.audio.ui.settings.account.ChangePasswordScreen
import com.cyrolio.audio.ui.settings.account.ChangePostcodeScreen
import com.cyrolio.audio.ui.settings.marketingpreferences.MarketingPreferencesScreen
import com.cyrolio.audio.ui.settings.preferences.PreferencesScreen
import com.cyrolio.audio.ui.show.ShowScreen
import com.cyrolio.design.component.Snackbar
import effects.SavedStateEffect

/**
 * Composable content of the navigation destinations; [screenIndex] selects the screen
 * that is shown.
 */
class NavDestinationContent(
    val onNavigateBack: () -> Unit,
    val navController: NavController,
    val screenIndex: Int,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    /**
     * Takes the controller first and forwards to the primary constructor in its order. Both
     * constructors produce the same object for the same three values.
     */
    constructor(
        navController: NavController,
        onNavigateBack: () -> Unit,
        screenIndex: Int,
    ) : this(onNavigateBack, navController, screenIndex)

    /**
     * Matches the content signature of a composable navigation destination, so an instance can be
     * handed over where a content lambda is expected. Every call composes exactly one screen,
     * chosen by screenIndex.
     */
    @Composable
    override fun invoke(
        animatedScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // screenIndex is fixed for the instance, so a given object always shows the same screen.
        // Indices 0 to 15 match the companion constants, 16 is matched as a literal, and any other
        // value, such as 17 or -1, falls to the else branch and shows GenderScreen.
        when (screenIndex) {
            // composer-cache: EpisodeOnDemand
            SCREEN_EPISODE_ON_DEMAND -> {
                // remember keyed on navController keeps each bound reference until the controller
                // instance changes, so EpisodeOnDemandScreen receives the same callback objects on
                // every recomposition.
                val cbNavigateTo = remember(navController) { navController::navigateFromEpisodeOnDemand }
                val cbOnError = remember(navController) { navController::navigateOnEpisodeOnDemandError }
                val cbOnRetry = remember(navController) { navController::retryEpisodeOnDemand }
                EpisodeOnDemandScreen(
                    onNavigateBack = onNavigateBack,
                    onNavigateTo = cbNavigateTo,
                    onError = cbOnError,
                    onRetry = cbOnRetry
                )
            }
            // composer-cache: Show
            SCREEN_SHOW -> {
                // Both references are bound to the current controller; a new controller gives new
                // references on the next composition.
                val cbNavigateTo = remember(navController) { navController::navigateFromShow }
                val cbOnRetry = remember(navController) { navController::retryShow }
                ShowScreen(
                    onNavigateBack = onNavigateBack,
                    onNavigateTo = cbNavigateTo,
                    onRetry = cbOnRetry
                )
            }
            // composer-cache: PodcastShow
            SCREEN_PODCAST_SHOW -> {
                // Navigation here goes through a NavigationCallbacks object rather than a method
                // reference; it is built once per controller, like the error callback.
                val cbNavigateTo = remember(navController) { NavigationCallbacks(navController, 8) }
                val cbOnError = remember(navController) { navController::navigateOnPodcastShowError }
                PodcastShowScreen(
                    onNavigateTo = cbNavigateTo,
                    onNavigateBack = onNavigateBack,
                    onError = cbOnError
                )
            }
            // composer-cache: MyLibrary
            SCREEN_MY_LIBRARY -> {
                // The three notification callbacks are separate NavActionHandler instances with
                // numbers 6, 7 and 8, each remembered on its own.
                val cbShowNotificationDialog = remember(navController) { NavActionHandler(navController, 6) }
                val cbToggleShowNotificationsSubscription = remember(navController) { NavActionHandler(navController, 7) }
                val cbToggleOnDemandNotificationsSubscription = remember(navController) { NavActionHandler(navController, 8) }
                val cbOnPlaybackClick = remember(navController) { navController::navigateFromMyLibraryPlayback }
                // Deletion uses NavBiCallback, a different callback type from the click handler
                // above.
                val cbOnPlaybackDelete = remember(navController) { NavBiCallback(navController, 0) }
                val cbNavigateTo = remember(navController) { navController::navigateFromMyLibrary }
                MyLibraryScreen(
                    onNavigateBack = onNavigateBack,
                    onNavigateShowNotificationDialog = cbShowNotificationDialog,
                    onNavigateToggleShowNotifications = cbToggleShowNotificationsSubscription,
                    onNavigateToggleOnDemandNotifications = cbToggleOnDemandNotificationsSubscription,
                    onPlaybackClick = cbOnPlaybackClick,
                    onPlaybackDelete = cbOnPlaybackDelete,
                    onNavigateTo = cbNavigateTo
                )
            }
            // composer-cache: MySubscriptions
            SCREEN_MY_SUBSCRIPTIONS -> {
                // Only the hidden-shows callback is a NavActionHandler; the four subscribe
                // callbacks are references bound to the controller.
                val cbOnHiddenShowsClicks = remember(navController) { NavActionHandler(navController, 10) }
                val cbOnShowNotificationSubscribeClicks = remember(navController) { navController::navigateToShowNotificationSubscribe }
                val cbOnShowNotificationDialogSubscribeClicks = remember(navController) { navController::navigateToShowNotificationDialogSubscribe }
                val cbOnOnDemandNotificationSubscribeClicks = remember(navController) { navController::navigateToOnDemandNotificationSubscribe }
                val cbOnOnDemandNotificationDialogSubscribeClicks = remember(navController) { navController::navigateToOnDemandNotificationDialogSubscribe }
                MySubscriptionsScreen(
                    onNavigateBack = onNavigateBack,
                    onHiddenShowsClicks = cbOnHiddenShowsClicks,
                    onShowNotificationSubscribeClicks = cbOnShowNotificationSubscribeClicks,
                    onShowNotificationDialogSubscribeClicks = cbOnShowNotificationDialogSubscribeClicks,
                    onOnDemandNotificationSubscribeClicks = cbOnOnDemandNotificationSubscribeClicks,
                    onOnDemandNotificationDialogSubscribeClicks = cbOnOnDemandNotificationDialogSubscribeClicks
                )
            }
            // composer-cache: Settings
            SCREEN_SETTINGS -> {
                // Rebuilt whenever the entry, the controller or onNavigateBack changes, so it
                // always copies from the entry being shown and pops through the current callback.
                val onNavigateBackFromSubScreen: () -> Unit =
                    remember(backStackEntry, navController, onNavigateBack) {
                        {
                            val settingsBackStackEntry: NavBackStackEntry = backStackEntry
                            val controller: NavController = navController
                            // Every key in this entry's saved state is carried back. For example,
                            // if the entry holds "snackbar" and one other key, the previous entry
                            // receives both values before the pop.
                            val keys = settingsBackStackEntry.savedStateHandle.keys()
                            for (key in keys) {
                                // The previous entry is looked up on each pass; when there is
                                // none, the ?. call skips the write and nothing is copied, but the
                                // screen still navigates back below.
                                val savedStateHandle = controller.previousBackStackEntry?.savedStateHandle
                                savedStateHandle?.set<Any>(key, settingsBackStackEntry.savedStateHandle.get<Any?>(key))
                            }
                            // Called only after the copy loop, so the previous entry already holds
                            // the values when it becomes current again.
                            onNavigateBack()
                        }
                    }
                // Routes the system back gesture through the copying lambda, so back from Settings
                // carries its saved state to the previous entry.
                BackHandler(onBack = onNavigateBackFromSubScreen)
                // remember has no key here, so the snackbar is read from saved state once when
                // this branch first composes; later writes under that key don't change this value
                // while the branch stays composed.
                val snackbar = remember { backStackEntry.savedStateHandle.get<Snackbar>(EXTRA_SNACKBAR) }
                // A SavedStateEffect is made for this back stack entry with the number 9 and is
                // rebuilt only when the entry changes.
                val savedStateEffect = remember(backStackEntry) { SavedStateEffect(backStackEntry, 9) }
                // With one key, Compose runs savedStateEffect when this branch enters composition,
                // disposes it when the branch leaves, and disposes and reruns it whenever snackbar
                // changes.
                DisposableEffect(snackbar, savedStateEffect)
                val cbNavigateToAccount = remember(navController) { navController::navigateToAccount }
                val cbNavigateToPreferences = remember(navController) { navController::navigateToPreferences }
                val cbNavigateToLegal = remember(navController) { navController::navigateToLegal }
                val cbNavigateToAbout = remember(navController) { navController::navigateToAbout }
                val cbNavigateToContactUs = remember(navController) { navController::navigateToContactUs }
                val cbNavigateToRate = remember(navController) { navController::navigateToRate }
                val cbNavigateToCookies = remember(navController) { navController::navigateToCookies }
                val cbNavigateToLegalBase = remember(navController) { navController::navigateToLegalBase }
                // The screen's own back callback uses the companion function, which copies the
                // saved state in the same way as the BackHandler lambda before calling
                // onNavigateBack.
                val onNavigateBackToPrevious: () -> Unit =
                    remember(backStackEntry, navController, onNavigateBack) {
                        { copySavedStateAndInvoke(backStackEntry, onNavigateBack, navController) }
                    }
                // snackbar here is the value remembered above, not a fresh read of saved state.
                SettingsScreen(
                    snackbar = snackbar,
                    onNavigateBackFromSubScreen = onNavigateBackToPrevious,
                    onNavigateToAccount = cbNavigateToAccount,
                    onNavigateToAbout = cbNavigateToAbout,
                    onNavigateToContactUs = cbNavigateToContactUs,
                    onNavigateToCookies = cbNavigateToCookies,
                    onNavigateToRate = cbNavigateToRate,
                    onNavigateToLegalBase = cbNavigateToLegalBase,
                    onNavigateToPreferences = cbNavigateToPreferences,
                    onNavigateToLegal = cbNavigateToLegal
                )
            }
            // composer-cache: Account
            SCREEN_ACCOUNT -> {
                // Unlike the Settings branch, the snackbar is read without remember, so each
                // recomposition of this branch picks up the value currently stored under the key,
                // which may be null.
                val snackbar = backStackEntry.savedStateHandle.get<Snackbar>(EXTRA_SNACKBAR)
                // One NavActionHandler per change screen, numbered 1 to 5; the back callback goes
                // straight to onNavigateBack with no saved-state copy.
                val cbNavigateToChangeName = remember(navController) { NavActionHandler(navController, 1) }
                val cbNavigateToChangePassword = remember(navController) { NavActionHandler(navController, 2) }
                val cbNavigateToChangeGender = remember(navController) { NavActionHandler(navController, 3) }
                val cbNavigateToChangePostcode = remember(navController) { NavActionHandler(navController, 4) }
                val cbNavigateToChangeDateOfBirth = remember(navController) { NavActionHandler(navController, 5) }
                AccountScreen(
                    snackbar = snackbar,
                    onNavigateBackFromSubScreen = onNavigateBack,
                    onNavigateToChangeName = cbNavigateToChangeName,
                    onNavigateToChangePassword = cbNavigateToChangePassword,
                    onNavigateToChangeGender = cbNavigateToChangeGender,
                    onNavigateToChangePostcode = cbNavigateToChangePostcode,
                    onNavigateToChangeDateOfBirth = cbNavigateToChangeDateOfBirth
                )
            }
            // composer-cache: Preferences
            SCREEN_PREFERENCES -> {
                val snackbar = backStackEntry.savedStateHandle.get<Snackbar>(EXTRA_SNACKBAR)
                // Preferences combines the current snackbar with a NavigationCallbacks object
                // numbered 6 and the plain back callback.
                val cbNavigateTo = remember(navController) { NavigationCallbacks(navController, 6) }
                PreferencesScreen(
                    snackbar = snackbar,
                    onNavigateTo = cbNavigateTo,
                    onNavigateBack = onNavigateBack
                )
            }
            // composer-cache: MarketingPrefs
            SCREEN_MARKETING_PREFS -> {
                // Keyed on both the controller and onNavigateBack, so a new NavGraphLambda is
                // built if either changes, unlike the callbacks keyed on the controller alone. The
                // screen gets this single object and no separate back callback.
                val marketingCallback = remember(navController, onNavigateBack) {
                    NavGraphLambda(navController, onNavigateBack, 0)
                }
                MarketingPreferencesScreen(onNavigateTo = marketingCallback)
            }
            // composer-cache: ChangePassword
            SCREEN_CHANGE_PASSWORD -> {
                val changePasswordCallback = remember(navController, onNavigateBack) {
                    NavGraphLambda(navController, onNavigateBack, 1)
                }
                ChangePasswordScreen(onNavigateTo = changePasswordCallback)
            }
            // composer-cache: ChangeName
            SCREEN_CHANGE_NAME -> {
                val changeNameCallback = remember(navController, onNavigateBack) {
                    NavGraphLambda(navController, onNavigateBack, 2)
                }
                ChangeNameScreen(onNavigateTo = changeNameCallback)
            }
            // composer-cache: ChangeDateOfBirth
            SCREEN_CHANGE_DATE_OF_BIRTH -> {
                val changeDobCallback = remember(navController, onNavigateBack) {
                    NavGraphLambda(navController, onNavigateBack, 3)
                }
                ChangeDateOfBirthScreen(onNavigateTo = changeDobCallback)
            }
            // composer-cache: ChangePostcode
            SCREEN_CHANGE_POSTCODE -> {
                val changePostcodeCallback = remember(navController, onNavigateBack) {
                    // The NavGraphLambda numbers are not the screen indices: the six change
                    // screens use 0 to 5, and this screen, index 13, passes 5 while ChangeGender,
                    // index 12, passes 4.
                    NavGraphLambda(navController, onNavigateBack, 5)
                }
                ChangePostcodeScreen(onNavigateTo = changePostcodeCallback)
            }
            // composer-cache: ChangeGender
            SCREEN_CHANGE_GENDER -> {
                val changeGenderCallback = remember(navController, onNavigateBack) {
                    NavGraphLambda(navController, onNavigateBack, 4)
                }
                ChangeGenderScreen(onNavigateTo = changeGenderCallback)
            }
            // composer-cache: Collection
            SCREEN_COLLECTION -> {
                val cbNavigateTo = remember(navController) { NavigationCallbacks(navController, 11) }
                CollectionScreen(
                    onNavigateBack = onNavigateBack,
                    onNavigateTo = cbNavigateTo
                )
            }
            // composer-cache: PodcastEpisode
            SCREEN_PODCAST_EPISODE -> {
                val cbNavigateTo = remember(navController) { NavigationCallbacks(navController, 9) }
                val cbShowNotificationDialog = remember(navController) { NavigationCallbacks(navController, 10) }
                val cbOnError = remember(navController) { NavActionHandler(navController, 9) }
                PodcastEpisodeScreen(
                    onNavigateTo = cbNavigateTo,
                    onShowNotificationDialog = cbShowNotificationDialog,
                    onNavigateBackOnError = onNavigateBack,
                    onError = cbOnError
                )
            }
            // composer-cache: DateOfBirth (onboarding)
            16 -> {
                // Both onboarding screens use a NavActionHandler for forward navigation, numbered
                // 26 here and 27 for the gender screen, and pass onNavigateBack as the sub-screen
                // back callback.
                val cbNavigateTo = remember(navController) { NavActionHandler(navController, 26) }
                DateOfBirthScreen(
                    onNavigateTo = cbNavigateTo,
                    onNavigateBackFromSubScreen = onNavigateBack
                )
            }
            // composer-cache: Gender (onboarding)
            else -> {
                // Reached for index 17 and also for any value that no branch above matches.
                val cbNavigateTo = remember(navController) { NavActionHandler(navController, 27) }
                GenderScreen(
                    onNavigateTo = cbNavigateTo,
                    onNavigateBackFromSubScreen = onNavigateBack
                )
            }
        }
    }

    /**
     * The screen indices are private, so a screenIndex given from outside this class is a bare Int
     * compared against them. Gender is 12 and postcode 13, and podcast episode is 14 and
     * collection 15, so the numbers don't follow the order of the branches.
     */
    companion object {
        /** Saved state key of the snackbar handed to the settings screens. */
        private const val EXTRA_SNACKBAR = "snackbar"

        /** Index for [EpisodeOnDemandScreen]. */
        private const val SCREEN_EPISODE_ON_DEMAND = 0

        /** Index for [ShowScreen]. */
        private const val SCREEN_SHOW = 1

        /** Index for [PodcastShowScreen]. */
        private const val SCREEN_PODCAST_SHOW = 2

        /** Index for [MyLibraryScreen]. */
        private const val SCREEN_MY_LIBRARY = 3

        /** Index for [MySubscriptionsScreen]. */
        private const val SCREEN_MY_SUBSCRIPTIONS = 4

        /** Index for [SettingsScreen]. */
        private const val SCREEN_SETTINGS = 5

        /** Index for [AccountScreen]. */
        private const val SCREEN_ACCOUNT = 6

        /** Index for [PreferencesScreen]. */
        private const val SCREEN_PREFERENCES = 7

        /** Index for [MarketingPreferencesScreen]. */
        private const val SCREEN_MARKETING_PREFS = 8

        /** Index for [ChangePasswordScreen]. */
        private const val SCREEN_CHANGE_PASSWORD = 9

        /** Index for [ChangeNameScreen]. */
        private const val SCREEN_CHANGE_NAME = 10

        /** Index for [ChangeDateOfBirthScreen]. */
        private const val SCREEN_CHANGE_DATE_OF_BIRTH = 11

        /** Index for [ChangePostcodeScreen]. */
        private const val SCREEN_CHANGE_POSTCODE = 13

        /** Index for [ChangeGenderScreen]. */
        private const val SCREEN_CHANGE_GENDER = 12

        /** Index for [CollectionScreen]. */
        private const val SCREEN_COLLECTION = 15

        /** Index for [PodcastEpisodeScreen]. */
        private const val SCREEN_PODCAST_EPISODE = 14

        /**
         * Copies every saved state entry of [backStackEntry] to the controller's previous
         * back stack entry, then invokes [onNavigateBack].
         */
        @JvmStatic
        fun copySavedStateAndInvoke(
            backStackEntry: NavBackStackEntry,
            onNavigateBack: () -> Unit,
            controller: NavController,
        ) {
            // The same copy-then-pop steps as the Settings BackHandler lambda, as a static
            // function that Java code can also call through JvmStatic.
            val keys = backStackEntry.savedStateHandle.keys()
            for (key in keys) {
                // Each key's value, null included, is written to the previous entry, replacing any
                // value it already held under that key; with no previous entry the write is
                // skipped.
                val savedStateHandle = controller.previousBackStackEntry?.savedStateHandle
                savedStateHandle?.set<Any>(key, backStackEntry.savedStateHandle.get<Any?>(key))
            }
            // Runs after every key has been copied, and also runs when nothing was copied.
            onNavigateBack()
        }
    }
}
