/*
 * Pairs a station with whether its grid disc is drawn highlighted.
 */
package com.cyrolio.audio.ui.onboarding

import app.model.Station

data class OnboardingStation(
    val station: Station,
    val highlighted: Boolean
)
