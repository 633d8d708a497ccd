/*
 * Runs a no-argument click action against one MutableState chosen at construction, and classId
 * decides what gets written or read. The value type the state must hold depends on the case:
 * Boolean for cases 0 and 5 to 7 and the default, ModalSheetState for cases 1 to 3, and
 * NavHostController for case 4.
 */
package com.cyrolio.audio.ui.debug;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.cyrolio.audio.ui.navigation.NavGraphKt;
import com.cyrolio.design.component.ModalSheetState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/* Click actions that update a single state; classId selects the action. */
public final class StateToggleAction implements Function0 {
    public final int classId;
    public final MutableState $showDrawer$delegate;

    public StateToggleAction(MutableState mutableState, int classId) {
        this.classId = classId;
        this.$showDrawer$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState $showDrawer$delegate = this.$showDrawer$delegate;
        switch (this.classId) {
            // Cases 0, 5 and any classId outside 0 to 7 write false; case 6 writes true.
            case 0:
                $showDrawer$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                $showDrawer$delegate.setValue(ModalSheetState.HIDDEN);
                return Unit.INSTANCE;
            case 2:
                $showDrawer$delegate.setValue(ModalSheetState.MAXI_PLAYER);
                return Unit.INSTANCE;
            case 3:
                $showDrawer$delegate.setValue(ModalSheetState.HIDDEN);
                return Unit.INSTANCE;
            case 4: {
                // Reads the current controller instead of writing; while the state holds null, the
                // click does nothing.
                NavHostController navController = (NavHostController) $showDrawer$delegate.getValue();
                if (navController != null) {
                    NavGraphKt.navigateToMyLibrary(navController);
                }
                return Unit.INSTANCE;
            }
            case 5:
                $showDrawer$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                $showDrawer$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                // Flips the stored Boolean, so true becomes false; the state must hold a non-null
                // Boolean, because unboxing null throws a NullPointerException.
                $showDrawer$delegate.setValue(!((Boolean) $showDrawer$delegate.getValue()));
                return Unit.INSTANCE;
            default:
                $showDrawer$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
