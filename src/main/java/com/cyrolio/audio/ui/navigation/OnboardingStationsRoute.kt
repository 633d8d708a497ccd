package com.cyrolio.audio.ui.navigation

/**
 * Onboarding destination of the stations step, after the genres; the failure screen's retry
 * of a stations loading failure returns here.
 */
object OnboardingStationsRoute : NavDestination2("onboarding-stations")
