/*
 * Second, separate holder of the same ChangeNameViewModel class name.
 */
package com.cyrolio.audio.ui.settings.account;

public final class ChangeNameViewModelKeyAlt {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.settings.account.ChangeNameViewModel";
}
