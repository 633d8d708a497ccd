/*
 * Maps each layout enum ordinal to a case number, STANDARD to 1 and POPOUT to 2, with 0 elsewhere.
 */
package com.cyrolio.design.component;

public abstract class BrazeHeroCardLayoutWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[BrazeHeroCardLayout.values().length];
        // A NoSuchFieldError only leaves its slot at 0.
        try {
            mapping[BrazeHeroCardLayout.STANDARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrazeHeroCardLayout.POPOUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
