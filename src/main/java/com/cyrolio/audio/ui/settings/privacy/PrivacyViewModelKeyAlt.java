/*
 * Repeats the PrivacyViewModelKey class name in a separate static key.
 */
package com.cyrolio.audio.ui.settings.privacy;

public final class PrivacyViewModelKeyAlt {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.settings.privacy.PrivacyViewModel";
}
