/*
 * Callback that ignores its argument. Once the sheet state reports that it is no longer visible,
 * it marks the sheet HIDDEN in $hiddenState and then calls $onHidden; while the sheet is still
 * visible it does nothing.
 */
package com.cyrolio.audio.ui.main;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import com.cyrolio.design.component.ModalSheetState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetHideCallback implements Function1 {
    public final MutableState $hiddenState;
    public final Function0 $onHidden;
    public final SheetState $sheetState;

    public SheetHideCallback(SheetState sheetState, Function0 onHidden, MutableState hiddenState) {
        this.$sheetState = sheetState;
        this.$onHidden = onHidden;
        this.$hiddenState = hiddenState;
    }

    @Override
    public final Object invoke(Object obj) {
        if (!this.$sheetState.isVisible()) {
            // Setting the state first means $onHidden already sees HIDDEN when it runs.
            this.$hiddenState.setValue(ModalSheetState.HIDDEN);
            this.$onHidden.invoke();
        }
        return Unit.INSTANCE;
    }
}
