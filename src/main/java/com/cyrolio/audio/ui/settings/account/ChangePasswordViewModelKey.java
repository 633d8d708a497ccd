/*
 * Keeps the change-password view model's qualified class name as a mutable static key.
 */
package com.cyrolio.audio.ui.settings.account;

public final class ChangePasswordViewModelKey {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.settings.account.ChangePasswordViewModel";
}
