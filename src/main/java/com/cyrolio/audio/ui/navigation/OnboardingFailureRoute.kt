/*
 * Singleton route for the onboarding failure screen, with the failure type in the path and a retry
 * count in the query.
 */
package com.cyrolio.audio.ui.navigation

import com.cyrolio.domain.model.OnboardingFailureType

/** Onboarding failure screen */
object OnboardingFailureRoute : NavDestination2("onboarding-failure/{failureType}?retries={retries}") {
  /**
   * The path segment is whatever failureType's toString returns; retries 2 ends the route with
   * ?retries=2.
   */
  fun createRoute(failureType: OnboardingFailureType, retries: Int) =
    route.replace("{failureType}", failureType.toString())
      .replace("{retries}", retries.toString())

  override fun equals(other: Any?): Boolean = this === other || other is OnboardingFailureRoute

  override fun hashCode(): Int = -1926150164

  override fun toString(): String = "OnboardingFailureScreen"
}
