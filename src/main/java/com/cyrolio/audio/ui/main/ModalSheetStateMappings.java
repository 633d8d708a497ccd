/*
 * Builds two lookup arrays indexed by enum ordinal. In the first, MainScreenViewModel.ClosedReason
 * SKIP reads 1 and DISMISS reads 2. In the second, ModalSheetState MAXI_PLAYER, BATTERY_SETTINGS
 * and EMAIL_MARKETING read 1, 2 and 3. Any constant not listed reads 0.
 */
package com.cyrolio.audio.ui.main;

import com.cyrolio.design.component.ModalSheetState;

// Switch tables for the closed reason and modal sheet state enums.
public abstract class ModalSheetStateMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] closedReasonMapping = new int[MainScreenViewModel.ClosedReason.values().length];
        // Each entry is set inside its own try. A constant absent from the loaded enum raises
        // NoSuchFieldError, so only that slot stays 0 while the rest still fill.
        try {
            closedReasonMapping[MainScreenViewModel.ClosedReason.SKIP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            closedReasonMapping[MainScreenViewModel.ClosedReason.DISMISS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = closedReasonMapping;
        int[] sheetStateMapping = new int[ModalSheetState.values().length];
        try {
            sheetStateMapping[ModalSheetState.MAXI_PLAYER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sheetStateMapping[ModalSheetState.BATTERY_SETTINGS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sheetStateMapping[ModalSheetState.EMAIL_MARKETING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = sheetStateMapping;
    }
}
