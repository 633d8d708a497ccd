package com.cyrolio.audio.ui.onair;

// Holds the view model's class name as a lookup key.
public final class OnAirViewModelKeyAlias {
  /**
   * Same value as the holder class; both must change together with the view model's name.
   */
  public static String lazyClassKeyName = "com.cyrolio.audio.ui.onair.OnAirViewModel";
}
