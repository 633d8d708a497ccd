/*
 * Lookup table from CompanionResourceType ordinal to case number: STATIC 1, HTML 2, IFRAME 3, and
 * any other constant 0.
 */
package ad.companion;

import com.ad.core.companion.CompanionResourceType;

public abstract class CompanionResourceWhenMapping {
    public static final /* synthetic */ int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CompanionResourceType.values().length];
        // A separate try for each constant lets a NoSuchFieldError skip only that slot, which
        // stays 0.
        try {
            mapping[CompanionResourceType.STATIC.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[CompanionResourceType.HTML.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[CompanionResourceType.IFRAME.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
