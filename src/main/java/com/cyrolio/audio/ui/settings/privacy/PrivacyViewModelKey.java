/*
 * Stores the privacy view model's qualified class name as a static key.
 */
package com.cyrolio.audio.ui.settings.privacy;

public final class PrivacyViewModelKey {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.settings.privacy.PrivacyViewModel";
}
