/*
 * Holds the same ForgotPasswordViewModel class-name string as ForgotPasswordViewModelKey, in a
 * separate class.
 */
package com.cyrolio.audio.ui.login;

public final class ForgotPasswordViewModelKeyAlt {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.login.ForgotPasswordViewModel";
}
