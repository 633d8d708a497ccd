/*
 * Keeps the arguments of one BottomSheet call so the call can be made again later with a new
 * Composer. The constructor stores the parameters and three flag words. invoke passes them back to
 * BottomSheetKt.BottomSheet_dYc4hso in the same order. It recomputes the two change words from the
 * stored ones rather than from its own Integer argument.
 */
package com.cyrolio.design.component;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Implements Function2 so that it can be called as a (Composer, Integer) -> Unit function.
 */
public final class BottomSheetContent2 implements Function2 {
    public final Function0 onDismissRequest;
    public final Modifier modifier;
    public final SheetState sheetState;
    public final float sheetMaxWidth;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    public final long scrimColor;
    public final Function2 dragHandle;
    public final Function2 contentWindowInsets;
    public final androidx.compose.material3.r1_2 properties;
    public final Function3 content;
    /**
     * changed and changed1 are the change-flag words of the original call, and invoke passes both
     * through updateChangedFlags before reusing them.
     */
    public final int changed;
    public final int changed1;
    /**
     * Passed to BottomSheet_dYc4hso unchanged, so each replay uses the same defaults mask as the
     * first call.
     */
    public final int defaults;

    public BottomSheetContent2(Function0 onDismissRequest, Modifier modifier, SheetState sheetState, float sheetMaxWidth, Shape shape, long containerColor, long contentColor,
                        float tonalElevation, long scrimColor, Function2 dragHandle, Function2 contentWindowInsets, androidx.compose.material3.r1_2 properties, Function3 content, int changed, int changed1, int defaults) {
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.sheetMaxWidth = sheetMaxWidth;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.scrimColor = scrimColor;
        this.dragHandle = dragHandle;
        this.contentWindowInsets = contentWindowInsets;
        this.properties = properties;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        ((Integer)changedObject).intValue();
        // Only the first word gets its low bit set (this.changed | 1) before updateChangedFlags,
        // and changed1 goes through as stored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int defaults = this.defaults;
        // The Composer given to invoke replaces the one from the original call, and every other
        // argument keeps its stored value.
        BottomSheetKt.BottomSheet_dYc4hso(this.onDismissRequest, this.modifier, this.sheetState, this.sheetMaxWidth, this.shape, this.containerColor, this.contentColor, this.tonalElevation, this.scrimColor, this.dragHandle, this.contentWindowInsets, this.properties, this.content, composer, changedFlags, changedFlags1, defaults);
        return Unit.INSTANCE;
    }
}
