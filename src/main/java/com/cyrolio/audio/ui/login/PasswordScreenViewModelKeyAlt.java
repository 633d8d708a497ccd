package com.cyrolio.audio.ui.login;

/**
 * Same name as PasswordScreenViewModelKey; change both together.
 */
public final class PasswordScreenViewModelKeyAlt {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.login.PasswordScreenViewModel";
}
