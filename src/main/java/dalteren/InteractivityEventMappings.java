/*
 * Builds tables from enum ordinals to small case numbers so that switches over InteractivityEvent
 * and j_2 can branch on fixed integers. Each table is sized to its enum's runtime values and
 * starts as all zeros.
 */
package dalteren;

import com.obleno.dalteren.InteractivityEvent;
import com.obleno.dalteren.o.j_2;

/** Ordinal-to-case tables used by switch statements over these enums. */
public abstract class InteractivityEventMappings {
    /**
     * Indexed by InteractivityEvent ordinal: AD_WILL_BE_SKIPPED gives 1, SKIP_AD 2, EXTEND_AD 3,
     * and any other constant 0.
     */
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] eventCases = new int[InteractivityEvent.values().length];
        // Each entry has its own try so that a constant missing at runtime leaves only that slot
        // at 0 and class initialization still completes.
        try {
            eventCases[InteractivityEvent.AD_WILL_BE_SKIPPED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventCases[InteractivityEvent.SKIP_AD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            eventCases[InteractivityEvent.EXTEND_AD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = eventCases;
        int[] detectionCases = new int[j_2.values().length];
        try {
            detectionCases[j_2.DETECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            detectionCases[j_2.NOT_DETECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            detectionCases[j_2.NO_SPEECH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = detectionCases;
    }
}
