/*
 * Builds a table from PremiumUpsellButtonType ordinals to the numbers 1, 2 and 3 for Pill, Banner
 * and Button, for switches over that enum.
 */
package com.cyrolio.design.component;

public abstract class PremiumUpsellButtonTypeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized by the enum's value count at run time. A listed constant that is
        // missing throws NoSuchFieldError, which is caught so that its slot and any unlisted slot
        // stay 0.
        int[] mapping = new int[PremiumUpsellButtonType.values().length];
        try {
            mapping[PremiumUpsellButtonType.Pill.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PremiumUpsellButtonType.Banner.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PremiumUpsellButtonType.Button.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
