/*
 * Maps each Background ordinal to a case number from 1 to 3, filled once in the static block, so
 * switch code can branch on the table entry.
 */
package com.cyrolio.design.component;

/** Maps {@link Background} constants to switch case indexes. */
public abstract class BackgroundWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Background.values().length];
        // A missing constant's NoSuchFieldError is swallowed, which leaves that slot at 0, and 0
        // matches no case.
        try {
            mapping[Background.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Background.RADIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Background.DARK_OVERLAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
