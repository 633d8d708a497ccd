package com.cyrolio.audio.ui.main;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.w1_2;

import com.cyrolio.design.component.ModalSheetState;

/**
 * Acts only once the sheet is no longer visible. It records HIDDEN first and then calls onHidden,
 * so the callback already sees the new state.
 */
public final class SheetHideCallback implements ut.l_2 {
    public final w1_2 $hiddenState;
    public final ut.a_2 $onHidden;
    public final SheetState $sheetState;

    public SheetHideCallback(SheetState sheetState, ut.a_2 onHidden, w1_2 hiddenState) {
        this.$sheetState = sheetState;
        this.$onHidden = onHidden;
        this.$hiddenState = hiddenState;
    }

    @Override
    public final Object invoke(Object obj) {
        if (!this.$sheetState.isVisible()) {
            this.$hiddenState.setValue(ModalSheetState.HIDDEN);
            this.$onHidden.invoke();
        }
        return ft.z_2.INSTANCE;
    }
}
