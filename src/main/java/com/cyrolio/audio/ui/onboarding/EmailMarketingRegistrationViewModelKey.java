/*
 * Holds the fully qualified EmailMarketingRegistrationViewModel class name as a static string key.
 */
package com.cyrolio.audio.ui.onboarding;

public final class EmailMarketingRegistrationViewModelKey {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.onboarding.EmailMarketingRegistrationViewModel";
}
