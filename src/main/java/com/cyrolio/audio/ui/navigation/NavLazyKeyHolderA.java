/*
 * Holds the fully qualified ScrollToTopViewModel class name in a mutable static string.
 */
package com.cyrolio.audio.ui.navigation;

public final class NavLazyKeyHolderA {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.navigation.ScrollToTopViewModel";
}
