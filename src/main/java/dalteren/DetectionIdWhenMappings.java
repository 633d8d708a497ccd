/*
 * Builds a table, indexed by Detector.DetectionId ordinal, giving SHAKE through NONE the numbers 1
 * to 5 in listed order. Any other constant keeps 0 and so matches no numbered branch.
 */
package dalteren;

import com.obleno.dalteren.internal.detection.Detector;

public abstract class DetectionIdWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    // Maps each detection id ordinal to its branch index; constants missing at runtime are skipped.
    static {
        // SPEECH maps to 3 whatever its ordinal is, because the numbers come from this listing and
        // not from declaration order.
        int[] mapping = new int[Detector.DetectionId.values().length];
        try {
            mapping[Detector.DetectionId.SHAKE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Detector.DetectionId.IN_APP_NOTIFICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Detector.DetectionId.SPEECH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Detector.DetectionId.TAP_TAP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Detector.DetectionId.NONE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        // The field is published only after all five entries are attempted.
        $EnumSwitchMapping$0 = mapping;
    }
}
