/*
 * Runs one of three row-style composables again, chosen by variant, with arguments captured at
 * construction: a bottom navigation item, a radio button row or a checkbox row. The first
 * constructor always gives variant 0, and the second takes variant explicitly. The int fields
 * change meaning with the variant: for variant 0, defaultFlags carries the change flags and no
 * default mask is passed, while for the other variants position carries the change flags and
 * defaultFlags is the default mask.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemLambda implements Function2 {
    // 0: bottom navigation item, 1: radio button row, otherwise: checkbox row
    public final int variant;
    public final Modifier modifier;
    public final String label;
    /**
     * Only variant 0 forwards this as the item position; variants 1 and 2 pass it as the stored
     * change flags.
     */
    public final int position;
    public final boolean selected;
    public final Function0 onClick;
    public final int defaultFlags;

    public ItemLambda(final Modifier modifier, final String label, final int position, final boolean selected, final Function0 onClick, final int defaultFlags) {
        this.variant = 0;
        this.modifier = modifier;
        this.label = label;
        this.position = position;
        this.selected = selected;
        this.onClick = onClick;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Its parameter order differs from the first constructor. Passing variant 0 here still calls
     * BottomNavigationItem, with position used as the item position.
     */
    public ItemLambda(final String label, final boolean selected, final Modifier modifier, final Function0 onClick, final int position, final int defaultFlags, final int variant) {
        this.variant = variant;
        this.label = label;
        this.selected = selected;
        this.modifier = modifier;
        this.onClick = onClick;
        this.position = position;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        switch (this.variant) {
            case 0: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                // Bit 0 is set on defaultFlags before updateChangedFlags; BottomNavigationItem
                // receives no separate default mask.
                BottomNavigationItemKtKt.BottomNavigationItem(this.modifier, this.label, this.position, this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 0x1));
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                // RadioButtonTextRow and RayoCheckboxTextRow take the same argument order, so
                // variant 1 and the default case differ only in the composable they call.
                RadioButtonTextRowKtKt.RadioButtonTextRow(this.label, this.selected, this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.position | 0x1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                RayoCheckboxTextRowKtKt.RayoCheckboxTextRow(this.label, this.selected, this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.position | 0x1), this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
