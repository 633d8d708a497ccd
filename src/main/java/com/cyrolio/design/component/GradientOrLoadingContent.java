/*
 * Replays one of two composables with a captured modifier and flags, and id picks which one: 0
 * draws SecondaryGradient and any other value draws StationListItemLoading. Both branches get the
 * captured changed flags with the forced low bit, and defaultFlags unchanged.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GradientOrLoadingContent implements Function2 {
    public final int id;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;

    /**
     * id comes last in the constructor but is stored first. It is final, so each instance always
     * draws the same composable.
     */
    public GradientOrLoadingContent(Modifier modifier, int changed, int defaultFlags, int id) {
        this.id = id;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Example: id 1 and id -5 both reach the default branch and draw the loading item.
        switch (this.id) {
            case 0:
                SecondaryGradientBackgroundKt.SecondaryGradient(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StationListItemKtKt.StationListItemLoading(this.modifier, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
