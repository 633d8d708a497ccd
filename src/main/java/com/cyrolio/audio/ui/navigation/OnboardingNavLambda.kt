/*
 * One Function1 class whose kind field picks what invoke does: kind 0 registers the onboarding
 * screens on a NavGraphBuilder, kinds 1 and 2 both navigate to the failure screen with the view
 * model's retry count, and any other kind counts a retry and then navigates to a given
 * destination. Each branch casts the untyped event to the type it expects, so an event of the
 * wrong type for the kind throws ClassCastException.
 */
package com.cyrolio.audio.ui.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.cyrolio.audio.ui.main.NavigationCallbacks
import com.cyrolio.domain.model.OnboardingFailureType

// kind selects which of the onboarding callbacks this instance runs
internal class OnboardingNavLambda(
  @JvmField val navController: NavController,
  @JvmField val viewModel: OnBoardingViewModel,
  @JvmField val kind: Int
) : Function1<Any?, Unit> {

  /**
   * This secondary constructor fixes kind at 3, which lands in the else branch of invoke.
   */
  constructor(viewModel: OnBoardingViewModel, navController: NavController) :
    this(navController, viewModel, 3)

  override fun invoke(event: Any?) {
    when (this.kind) {
      0 -> {
        val builder = event as NavGraphBuilder
        builder.composable(
          EmailMarketingRoute.route,
          content = OnboardingRouteContent(navController, 2)
        )
        builder.composable(
          SecondOnboardingRoute.route,
          content = OnboardingRouteContent(navController, 0)
        )
        builder.composable(
          EnterPostcodeRoute.route,
          content = OnboardingRouteContent(navController, 1)
        )
        builder.composable(
          FourthOnboardingRoute.route,
          content = OnboardingViewModelRouteContent(navController, viewModel, 0)
        )
        builder.composable(
          FifthOnboardingRoute.route,
          content = OnboardingViewModelRouteContent(navController, viewModel, 1)
        )
        // Only the failure route declares nav arguments, named failureType and retries.
        builder.composable(
          OnboardingFailureRoute.route,
          arguments = listOf(
            navArgument("failureType", NavArgumentSetup(9)),
            navArgument("retries", NavArgumentSetup(10))
          ),
          content = OnboardingViewModelRouteContent(viewModel, navController)
        )
      }
      1 -> {
        val failureType = event as OnboardingFailureType
        navigationToFailureScreen(navController, failureType, viewModel.retries)
      }
      2 -> {
        val failureType = event as OnboardingFailureType
        navigationToFailureScreen(navController, failureType, viewModel.retries)
      }
      else -> {
        val onboardingScreen = event as NavDestination2
        // Retries go up by one on each call, before the navigate call runs.
        viewModel.incrementRetries()
        navController.navigate(onboardingScreen.route, NavigationCallbacks(navController, 23))
      }
    }
  }
}
