/*
 * Lookup table from LogType ordinal to case number, in a different order from LogTypeWhenMapping1:
 * w 1, d 2, i 3, e 4, v 5. Slots for any other constant stay 0.
 */
package app.logging2;

import com.obleno.common.log.LogType;

public abstract class LogTypeWhenMapping2 {
    public static final /* synthetic */ int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[LogType.values().length];
        // A NoSuchFieldError for one constant skips just that entry.
        try {
            iArr[LogType.w.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LogType.d.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[LogType.i.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[LogType.e.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[LogType.v.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
