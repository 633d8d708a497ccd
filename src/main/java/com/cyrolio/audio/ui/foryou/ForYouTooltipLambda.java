/*
 * Replays a composable that takes a single Function0 plus Compose flags. $r$classId picks
 * MyLibraryTooltip for 0, SeeAllButton for 1, and AppResetScreen for any other value.
 */
package com.cyrolio.audio.ui.foryou;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.audio.ui.podcasts.PodcastShowScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.resetscreen.ResetScreen;

public final class ForYouTooltipLambda implements Function2 {
    public final int $r$classId;
    public final Function0 $onDismiss;
    public final int $$changed;

    /**
     * The arguments come in this order: changed mask, then id, then callback. Passing the two ints
     * the other way round would still compile but would select the wrong target.
     */
    public ForYouTooltipLambda(int i, int i2, Function0 function0) {
        this.$r$classId = i2;
        this.$onDismiss = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.$r$classId;
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (i) {
            case 0:
                // Each branch ORs the low bit into the captured mask before calling
                // updateChangedFlags.
                MyLibraryTooltipKt.MyLibraryTooltip(this.$onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                PodcastShowScreenKt.SeeAllButton(this.$onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                ResetScreen.AppResetScreen(this.$onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
