/*
 * Second, separate holder of the same ChangeGenderViewModel class name.
 */
package com.cyrolio.audio.ui.settings.account;

public final class ChangeGenderViewModelKeyAlt {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.settings.account.ChangeGenderViewModel";
}
