/*
 * Runs onboarding as its own NavHost with a separate back stack, stepping from email marketing
 * through postcode and genres to stations. A failure screen can be reached from a non-NONE
 * ViewModel error or from a screen's onError callback. One OnBoardingViewModel, created outside
 * the NavHost, is shared by every destination, so its retry count persists across attempts and is
 * written into each failure route. Completing or skipping goes to the ViewModel, and leaving the
 * failure screen by back finishes the activity.
 */
package com.cyrolio.audio.ui.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.activity.compose.LocalActivity
import com.cyrolio.audio.ui.onboarding.EmailMarketingRegistrationScreen
import com.cyrolio.audio.ui.onboarding.EnterPostcodeScreen
import com.cyrolio.audio.ui.onboarding.FailureScreen
import com.cyrolio.audio.ui.onboarding.OnboardingGenresScreen
import com.cyrolio.audio.ui.onboarding.OnboardingStationsScreen
import com.cyrolio.audio.ui.onboarding.PostcodePromptScreen
import com.cyrolio.domain.model.OnboardingFailureType
import app.theme.AppTheme

/**
 * With the defaults, the ViewModel is scoped to the enclosing back stack entry rather than to any
 * inner screen, which keeps retries alive while the user moves between onboarding steps.
 */
@Composable
fun OnboardingNavGraph(
    modifier: Modifier = Modifier,
    model: OnBoardingViewModel = hiltViewModel(),
    navController: NavHostController = rememberNavController()

) {
    // Navigate to the failure screen when an error occurs
    val error by model.error.collectAsStateWithLifecycle(initialValue = OnboardingFailureType.NONE)
    // The effect restarts on every change of error. retries is a plain var, so the route takes its
    // value at the moment the effect runs.
    LaunchedEffect(error) {
        if (error != OnboardingFailureType.NONE) {
            navController.navigate(
                OnboardingFailureRoute.createRoute(error,model.retries),
                builder = { popUpToTop(navController) }
            )
        }
    }

    // The caller's modifier is chained after the background, so it wraps the coloured area.
    // onError, built below, pushes the failure route without popping, which leaves the failing
    // screen beneath it on the stack.
    NavHost(
        navController = navController,
        startDestination = EmailMarketingRoute.route,
        modifier = Modifier.background(AppTheme.colors.neutral0to1000).then(modifier),
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        builder = {
            // The onboarding steps in order: email marketing, postcode prompt (or enter
            // postcode), genres, stations; each loading failure opens the failure screen.
            val onError: (OnboardingFailureType) -> Unit = {
                navController.navigate(OnboardingFailureRoute.createRoute(it, model.retries))
            }
            composable(EmailMarketingRoute.route) {
                EmailMarketingRegistrationScreen(nextScreen = { navigateToPostcodePromptScreen(navController) })
            }
            composable(PostcodePromptRoute.route) {
                // Entering a postcode and skipping both end on the genres screen. Skipping leaves
                // the enter-postcode step off the back stack.
                PostcodePromptScreen(
                    enterPostcodeClicked = { navigateToEnterPostcodeScreen(navController) },
                    onSkip = { navigateToOnboardingGenresScreens(navController) },
                    navigateBack = { navController.popBackStack() },
                )
            }
            composable(EnterPostcodeRoute.route) {
                EnterPostcodeScreen(
                    onBack = { navController.popBackStack() },
                    onNext = { navigateToOnboardingGenresScreens(navController) },
                )
            }
            composable(OnboardingGenresRoute.route) {
                OnboardingGenresScreen(
                    navigateBack = { navController.popBackStack() },
                    onContinueClick = { navigateToOnboardingStationsScreen(navController) },
                    onError = onError,
                )
            }
            composable(OnboardingStationsRoute.route) {
                // Continuing only tells the ViewModel that onboarding is complete. No navigation
                // happens inside this graph.
                OnboardingStationsScreen(
                    navigateBack = { navController.popBackStack() },
                    onContinueClick = model::completeOnboarding,
                    onError = onError,
                )
            }
            composable(
                route = OnboardingFailureRoute.route,
                arguments = listOf(
                    navArgument(NavDestination2.FAILURE_TYPE) { type = NavType.StringType },
                    navArgument(NavDestination2.RETRIES) { type = NavType.IntType },
                ),
            ) {
                // LocalActivity can be null, so back from the failure screen then does nothing.
                val activity = LocalActivity.current
                // navigateTo bumps the shared count before pushing the chosen destination, so a
                // later failure route carries a higher retries value, for example 1 after the
                // first retry.
                FailureScreen(
                    navigateTo = { destination ->
                        // Each retry counts, so the failure screen stops offering retry at the limit.
                        model.incrementRetries()
                        navController.navigate(destination.route) { popUpToTop(navController) }
                    },
                    onSkip = model::skipOnboarding,
                    onBack = { activity?.finish() },
                )
            }
        }
    )
}

/**
 * These helpers push a route without popping, so back returns to the previous onboarding step.
 */
private fun navigateToEnterPostcodeScreen(navController: NavHostController) {
    navController.navigate(EnterPostcodeRoute.route)
}

private fun navigateToOnboardingGenresScreens(navController: NavHostController) {
    navController.navigate(OnboardingGenresRoute.route)
}

private fun navigateToOnboardingStationsScreen(navController: NavHostController) {
    navController.navigate(OnboardingStationsRoute.route)
}

private fun navigateToPostcodePromptScreen(navController: NavHostController) {
    navController.navigate(PostcodePromptRoute.route)
}

/**
 * Reads the current entry's route at the moment the options are built. If there is no entry or
 * route, the options stay unchanged; otherwise entries above it are popped and it is kept, because
 * inclusive is false.
 */
private fun NavOptionsBuilder.popUpToTop(navController: NavController) {
    navController.currentBackStackEntry?.destination?.route?.let { route -> popUpTo(route) { inclusive = false } }
}

/** The root graph's onboarding destination: the whole onboarding flow in its own nav host. */
fun NavGraphBuilder.onBoarding() {
    // OnboardingNavGraph is called with defaults here, so it gets a fresh inner nav controller and
    // a ViewModel scoped to this "onboarding" entry.
    composable("onboarding") { OnboardingNavGraph() }
}
