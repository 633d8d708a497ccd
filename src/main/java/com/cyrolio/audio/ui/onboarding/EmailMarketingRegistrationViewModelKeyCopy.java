/*
 * Holds the same EmailMarketingRegistrationViewModel class name text as
 * EmailMarketingRegistrationViewModelKey, as a static string.
 */
package com.cyrolio.audio.ui.onboarding;

public final class EmailMarketingRegistrationViewModelKeyCopy {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.onboarding.EmailMarketingRegistrationViewModel";
}
