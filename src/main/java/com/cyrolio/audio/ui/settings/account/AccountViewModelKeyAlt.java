/*
 * Second, separate holder of the same AccountViewModel class name.
 */
package com.cyrolio.audio.ui.settings.account;

public final class AccountViewModelKeyAlt {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.settings.account.AccountViewModel";
}
