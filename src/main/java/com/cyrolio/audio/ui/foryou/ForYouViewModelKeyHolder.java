/*
 * Holds ForYouViewModel's fully qualified class name in a public, non-final static string.
 */
package com.cyrolio.audio.ui.foryou;

public final class ForYouViewModelKeyHolder {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.foryou.ForYouViewModel";
}
