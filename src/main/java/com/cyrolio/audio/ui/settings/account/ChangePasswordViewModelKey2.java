/*
 * Holds ChangePasswordViewModel's fully qualified class name in a mutable static.
 */
package com.cyrolio.audio.ui.settings.account;

public final class ChangePasswordViewModelKey2 {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.settings.account.ChangePasswordViewModel";
}
