/*
 * Singleton route for the onboarding genres screen; it takes no arguments, so its pattern is also
 * the full route.
 */
package com.cyrolio.audio.ui.navigation

object OnboardingGenresRoute : NavDestination2("onboarding-genres") {
  override fun equals(other: Any?): Boolean = this === other || other is OnboardingGenresRoute

  override fun hashCode(): Int = -1556390970

  override fun toString(): String = "OnboardingGenresScreen"
}
