/*
 * Replays TagsBottomSheet with the captured tag state, two ints, two flags, a selection function
 * and three callbacks, acting as a composable body that takes a composer and a changed mask.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.design.util.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TagsBottomSheetLambda implements Function2 {
    public final UiState tags;
    public final int count;
    public final int limit;
    public final boolean visible;
    public final boolean expanded;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final int changed;

    /**
     * Arguments are stored under the field names and passed to TagsBottomSheet in constructor
     * order, so the two ints and the two booleans must be given in that order.
     */
    public TagsBottomSheetLambda(UiState uiState, int i, int i2, boolean z, boolean z2, Function1 function1, Function0 function0, Function0 function02, Function0 function03, int i3) {
        this.tags = uiState;
        this.count = i;
        this.limit = i2;
        this.visible = z;
        this.expanded = z2;
        this.onSelect = function1;
        this.onDismiss = function0;
        this.onConfirm = function02;
        this.onCancel = function03;
        this.changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // TagsBottomSheet takes no default mask, so only the captured changed mask is forwarded,
        // with bit 0 set; for example, 8 becomes updateChangedFlags(9).
        TagsBottomSheetKt.TagsBottomSheet(this.tags, this.count, this.limit, this.visible, this.expanded, this.onSelect, this.onDismiss, this.onConfirm, this.onCancel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
