/*
 * Builds a lookup array indexed by ModalSheetState ordinal in which MAXI_PLAYER maps to 1 and
 * every other state reads 0. A missing constant is caught, so the array still loads.
 */
package com.cyrolio.audio.ui.main;

import com.cyrolio.design.component.ModalSheetState;

// Switch table for the modal sheet state enum.
public abstract class MaxiPlayerSheetMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] sheetStateMapping = new int[ModalSheetState.values().length];
        try {
            sheetStateMapping[ModalSheetState.MAXI_PLAYER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = sheetStateMapping;
    }
}
