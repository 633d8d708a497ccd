/*
 * Holds the ForgotPasswordViewModel class name as a static, reassignable key string.
 */
package com.cyrolio.audio.ui.login;

public final class ForgotPasswordViewModelKey {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.login.ForgotPasswordViewModel";
}
