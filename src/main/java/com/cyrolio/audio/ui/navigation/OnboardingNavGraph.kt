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
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.cyrolio.domain.model.OnboardingFailureType
import app.theme.AppTheme

@Composable
fun OnboardingNavGraph(
    modifier: Modifier = Modifier,
    model: OnBoardingViewModel = hiltViewModel(),
    navController: NavHostController = rememberNavController()

) {
    // Navigate to the failure screen when an error occurs
    val error by model.error.collectAsStateWithLifecycle(initialValue = OnboardingFailureType.NONE)
    // Keyed on error, so this re-runs only when the value changes; the same failure emitted twice
    // does not navigate again.
    LaunchedEffect(error) {
        if (error != OnboardingFailureType.NONE) {
            // The retry count is read when the error changes and baked into the route, so later
            // increments do not reach an already shown failure screen.
            navController.navigate(
                OnboardingFailureRoute.createRoute(error,model.retries),
                builder = { popUpToTop(navController) }
            )
        }
    }

    NavHost(
        navController = navController,
        startDestination = EmailMarketingRoute.route,
        modifier = Modifier.background(AppTheme.colors.neutral0to1000).then(modifier),
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        builder = {

            this.composable(route = EmailMarketingRoute.route) {
                OnBoardingScreen(
                    onNavigateToNextSteps = model::completeOnboarding
                )
            }

            this.composable(
                arguments = listOf(
                    navArgument("type") {
                        // "type" is parsed as an OnboardingFailureType constant name, so the route
                        // must carry a valid enum name.
                        type = NavType.EnumType(
                            OnboardingFailureType::class.java
                        )
                    },
                    navArgument("retries") {
                        type = NavType.IntType
                    }),
                route = OnboardingFailureRoute.route
            ) {
                val args = it.arguments
                val type =
                    args?.getSerializable("type", OnboardingFailureType::class.java)
                // Falls back to -1 when "retries" is absent; retries is null when the entry has no
                // arguments at all.
                val retries = args?.getInt("retries", -1)
                // A null type or any other constant renders nothing.
                when (type) {
                    OnboardingFailureType.EMAIL -> {
                        // Try again pops the failure screen and returns to the entry below it.
                        SubscribeEmailFailureScreen(
                            onNavigateToHome = model::completeOnboarding,
                            onSkipButtonClicked = model::skipOnboarding,
                            onTryAgainButtonClicked = {
                                navController.popBackStack()
                            },
                            retries = retries
                        )
                    }
                    OnboardingFailureType.NOTIFICATION -> {
                        NotificationPermissionFailureScreen(
                            onNavigateToHome = model::completeOnboarding,
                            onSkipButtonClicked = model::skipOnboarding
                        )
                    }
                    else -> {}
                }
            }


        }
    )
}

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
 * Keeps the current destination (inclusive = false). Does nothing when there is no current entry
 * or it has no route.
 */
private fun NavOptionsBuilder.popUpToTop(navController: NavController) {
    navController.currentBackStackEntry?.destination?.route?.let { route -> popUpTo(route) { inclusive = false } }
}
