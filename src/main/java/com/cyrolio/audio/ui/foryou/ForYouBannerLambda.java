/*
 * Captures every argument of a ForYouBanner call, including the header state, the height and three
 * callbacks. invoke then calls ForYouBanner again with the same values and the Composer it is
 * given.
 */
package com.cyrolio.audio.ui.foryou;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.design.util.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ForYouBannerLambda implements Function2 {
    public final int $$changed;
    public final UiState $header;
    public final float $height;
    public final Function1 $onAction;
    public final Function1 $onEvent;
    public final Function0 $onRetry;

    public ForYouBannerLambda(UiState uiState, float f, Function1 function1, Function1 function12, Function0 function0, int i) {
        this.$header = uiState;
        this.$height = f;
        this.$onAction = function1;
        this.$onEvent = function12;
        this.$onRetry = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Arguments go back in the order they were captured. The two Function1 fields share a
        // type, so swapping them would still compile but would wire each callback to the wrong
        // parameter.
        ForYouScreenKt.ForYouBanner(this.$header, this.$height, this.$onAction, this.$onEvent, this.$onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
