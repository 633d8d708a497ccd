package com.cyrolio.audio.ui.onboarding

/**
 * Onboarding is marked completed only when resubmission returns a result; failure leaves it
 * incomplete.
 */
internal suspend fun FailureViewModel.submitOnboardingTags() {
    preferencesManager.reSubmitPreferences().getOrNull()?.let { userManager.onboardingCompleted() }
}
