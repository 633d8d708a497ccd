package com.cyrolio.audio.ui.onboarding;

// Holds the view model's class name as a lookup key.
public final class OnboardingGenresViewModelKeyAlias {
  /**
   * Same value as the holder class; change both together.
   */
  public static String lazyClassKeyName = "com.cyrolio.audio.ui.onboarding.OnboardingGenresViewModel";
}
