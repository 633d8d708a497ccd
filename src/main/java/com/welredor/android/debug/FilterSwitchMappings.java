/*
 * Builds a lookup from each Filter constant's ordinal to a case number from 1 to 5, used for
 * switching on Filter. Slots for constants not listed here stay 0. Each catch lets a constant that
 * is missing at run time skip its slot.
 */
package com.welredor.android.debug;

public abstract class FilterSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[Filter.values().length];
        try {
            iArr[Filter.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Filter.EVENTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Filter.IDENTITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Filter.TARGETING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Filter.COHORTS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
