/*
 * Builds, once, a table from ErrorType ordinals to switch labels: INVALID_POSTCODE gives 1,
 * UPDATE_FAILURE gives 2, and other constants keep 0; a constant that no longer exists raises
 * NoSuchFieldError, which is caught, and its entry is skipped.
 */
package com.cyrolio.audio.ui.settings.account;

public abstract class ChangePostcodeErrorTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ChangePostcodeViewModel.ErrorType.values().length];
        try {
            mapping[ChangePostcodeViewModel.ErrorType.INVALID_POSTCODE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ChangePostcodeViewModel.ErrorType.UPDATE_FAILURE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
