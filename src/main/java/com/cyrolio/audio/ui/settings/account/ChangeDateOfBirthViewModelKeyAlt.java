/*
 * Second, separate holder of the same ChangeDateOfBirthViewModel class name.
 */
package com.cyrolio.audio.ui.settings.account;

public final class ChangeDateOfBirthViewModelKeyAlt {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.settings.account.ChangeDateOfBirthViewModel";
}
