/*
 * Holds the same string as ForYouViewModelKeyHolder, in its own public static field.
 */
package com.cyrolio.audio.ui.foryou;

public final class ForYouViewModelKeyHolderAlt {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.foryou.ForYouViewModel";
}
