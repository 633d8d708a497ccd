package com.cyrolio.audio.ui.login;

/**
 * Must keep matching PasswordScreenViewModel's fully qualified class name.
 */
public final class PasswordScreenViewModelKey {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.login.PasswordScreenViewModel";
}
