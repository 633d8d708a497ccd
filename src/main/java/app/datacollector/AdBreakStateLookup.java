/*
 * Lookup table by C ordinal: INSIDE_AD_BREAK gives case 1 and OUTSIDE_AD_BREAK gives case 2; any
 * other constant, or one absent at run time, stays 0.
 */
package app.datacollector;

import com.obleno.datacollector.payload.C;

public abstract class AdBreakStateLookup {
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
