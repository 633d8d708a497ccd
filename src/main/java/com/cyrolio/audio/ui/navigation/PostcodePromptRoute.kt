package com.cyrolio.audio.ui.navigation

/**
 * Onboarding destination of the postcode prompt, registered by OnboardingNavGraph after the
 * email-marketing step.
 */
internal object PostcodePromptRoute : NavDestination2("postcode_prompt")
