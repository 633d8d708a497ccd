/*
 * Pairs a genre tag with a flag marking it as highlighted.
 */
package com.cyrolio.audio.ui.onboarding

import app.model.Tag2

data class OnboardingGenre(val tag: Tag2, val highlighted: Boolean)
