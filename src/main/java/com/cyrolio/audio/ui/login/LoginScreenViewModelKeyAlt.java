package com.cyrolio.audio.ui.login;

/**
 * Same name as LoginScreenViewModelKey; change both together.
 */
public final class LoginScreenViewModelKeyAlt {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.login.LoginScreenViewModel";
}
