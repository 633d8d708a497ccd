/*
 * Lookup table from LogType ordinal to case number in the order d 1, e 2, i 3, v 4, w 5; slots for
 * any other constant stay 0.
 */
package app.logging2;

import com.obleno.common.log.LogType;

public abstract class LogTypeWhenMapping1 {
    public static final /* synthetic */ int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[LogType.values().length];
        // Each constant has its own try, so one that is missing at run time leaves only its own
        // slot at 0.
        try {
            iArr[LogType.d.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LogType.e.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[LogType.i.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[LogType.v.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[LogType.w.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
