/*
 * Holds AccountViewModel's fully qualified class name in a mutable static.
 */
package com.cyrolio.audio.ui.settings.account;

public final class AccountViewModelKey {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.settings.account.AccountViewModel";
}
