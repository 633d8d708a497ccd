/*
 * Holds the fully qualified OnBoardingViewModel class name in a mutable static string.
 */
package com.cyrolio.audio.ui.navigation;

public final class OnBoardingLazyKeyHolderB {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.navigation.OnBoardingViewModel";
}
