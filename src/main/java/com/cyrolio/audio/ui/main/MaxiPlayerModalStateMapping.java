/*
 * Maps each MaxiPlayerModalState ordinal to a switch index: TRACKLIST gets 1, SLEEP_TIMER gets 2,
 * and every other constant keeps 0, the default of a new int array. A NoSuchFieldError for a
 * missing constant is caught and leaves its entry at 0.
 */
package com.cyrolio.audio.ui.main;

public abstract class MaxiPlayerModalStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MaxiPlayerViewModel.MaxiPlayerModalState.values().length];
        try {
            mapping[MaxiPlayerViewModel.MaxiPlayerModalState.TRACKLIST.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[MaxiPlayerViewModel.MaxiPlayerModalState.SLEEP_TIMER.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
