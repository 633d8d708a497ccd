/*
 * Second, separate holder of the same ChangePostcodeViewModel class name.
 */
package com.cyrolio.audio.ui.settings.account;

public final class ChangePostcodeViewModelKeyAlt {
    public static String lazyClassKeyName = "com.cyrolio.audio.ui.settings.account.ChangePostcodeViewModel";
}
