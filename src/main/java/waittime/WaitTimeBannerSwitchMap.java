/*
 * Maps WaitTimeBannerType ordinals to case numbers, QUEUED to 1 and ASSIGNED to 2, with any other
 * slot left at 0.
 */
package waittime;

import zendesk.ui.android.conversation.waittimebanner.WaitTimeBannerType;

public abstract class WaitTimeBannerSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[WaitTimeBannerType.values().length];
        // A constant missing at runtime raises NoSuchFieldError, which is caught so only that slot
        // stays unset.
        try {
            is[WaitTimeBannerType.QUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[WaitTimeBannerType.ASSIGNED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
