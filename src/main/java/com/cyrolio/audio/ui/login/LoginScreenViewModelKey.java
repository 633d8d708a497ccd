package com.cyrolio.audio.ui.login;

/**
 * Must keep matching LoginScreenViewModel's fully qualified class name.
 */
public final class LoginScreenViewModelKey {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.login.LoginScreenViewModel";
}
