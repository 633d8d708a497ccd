/*
 * Maps C.INSIDE_AD_BREAK to 1 and C.OUTSIDE_AD_BREAK to 2 by ordinal, built once at class
 * initialization; unlisted or missing constants read as 0.
 */
package app.datacollector;

import com.obleno.datacollector.payload.C;

public abstract class AdBreakStateMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[C.values().length];
        try {
            mapping[C.INSIDE_AD_BREAK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[C.OUTSIDE_AD_BREAK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
