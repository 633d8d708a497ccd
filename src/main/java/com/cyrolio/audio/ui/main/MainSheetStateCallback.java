package com.cyrolio.audio.ui.main;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.w1_2;

/**
 * Every branch calls hideBottomSheet with a NavigateToPageAction built from the received Int.
 * classId picks the action variant: 0 gives 3, 1 gives 0, 2 gives 2, 3 gives 1, and any other id
 * gives 4.
 */
public final class MainSheetStateCallback implements ut.l_2 {
    public final int $r8$classId;
    public final w1_2 $modalState;
    public final kotlinx.coroutines.m0_2 $scope;
    public final SheetState $sheetState;
    public final w1_2 $visibleState;

    public MainSheetStateCallback(w1_2 modalState, kotlinx.coroutines.m0_2 scope, SheetState sheetState, w1_2 visibleState, int classId) {
        this.$r8$classId = classId;
        this.$modalState = modalState;
        this.$scope = scope;
        this.$sheetState = sheetState;
        this.$visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object obj) {
        int classId = this.$r8$classId;
        // A null argument fails here on unboxing, before any branch runs.
        int intValue = (Integer) obj;
        switch (classId) {
            case 0:
                MainScreenKt.hideBottomSheet(this.$scope, this.$sheetState, this.$visibleState, new NavigateToPageAction(intValue, 3, this.$modalState));
                break;
            case 1:
                MainScreenKt.hideBottomSheet(this.$scope, this.$sheetState, this.$visibleState, new NavigateToPageAction(intValue, 0, this.$modalState));
                break;
            case 2:
                MainScreenKt.hideBottomSheet(this.$scope, this.$sheetState, this.$visibleState, new NavigateToPageAction(intValue, 2, this.$modalState));
                break;
            case 3:
                MainScreenKt.hideBottomSheet(this.$scope, this.$sheetState, this.$visibleState, new NavigateToPageAction(intValue, 1, this.$modalState));
                break;
            default:
                MainScreenKt.hideBottomSheet(this.$scope, this.$sheetState, this.$visibleState, new NavigateToPageAction(intValue, 4, this.$modalState));
                break;
        }
        return ft.z_2.INSTANCE;
    }
}
