/*
 * Maps GradientType ordinals to case numbers at class load: PRIMARY to 1 and PREMIUM to 2.
 * Unlisted slots stay 0.
 */
package com.cyrolio.design.component;

public abstract class GradientTypeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[GradientType.values().length];
        // If this constant is missing, its slot stays 0.
        try {
            mapping[GradientType.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GradientType.PREMIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
