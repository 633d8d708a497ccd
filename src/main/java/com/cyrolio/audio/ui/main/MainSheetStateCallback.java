/*
 * Receives an Integer and calls MainScreenKt.hideBottomSheet with the shared scope, sheet state
 * and visible state, plus a NavigateToPageAction that carries that integer, a number chosen by
 * classId, and $modalState. classId maps to that number as 0 to 3, 1 to 0, 2 to 2, 3 to 1, and any
 * other value to 4. For example, classId 3 with argument 7 builds NavigateToPageAction(7, 1,
 * $modalState).
 */
package com.cyrolio.audio.ui.main;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class MainSheetStateCallback implements Function1 {
    public final int $r8$classId;
    public final MutableState $modalState;
    public final CoroutineScope $scope;
    public final SheetState $sheetState;
    public final MutableState $visibleState;

    public MainSheetStateCallback(MutableState modalState, CoroutineScope scope, SheetState sheetState, MutableState visibleState, int classId) {
        this.$r8$classId = classId;
        this.$modalState = modalState;
        this.$scope = scope;
        this.$sheetState = sheetState;
        this.$visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException on null and ClassCastException when the argument is
        // not an Integer, before any branch runs.
        int intValue = (Integer) obj;
        switch (this.$r8$classId) {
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
        return Unit.INSTANCE;
    }
}
