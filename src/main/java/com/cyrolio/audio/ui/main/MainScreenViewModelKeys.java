/*
 * Holds the qualified MainScreenViewModel class name in one public, non-final static string.
 */
package com.cyrolio.audio.ui.main;

public final class MainScreenViewModelKeys {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.main.MainScreenViewModel";
}
