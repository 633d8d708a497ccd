/*
 * Replays one of four stored composable calls, picked by variant: TracklistSheet,
 * PostcodePromptContent, PodcastTopSection or PostcodeInput. Three untyped slots, a boolean and a
 * change mask hold the arguments. Each constructor fills the slots so that the casts in the
 * matching branch of invoke succeed. Every branch adds the low force bit to the stored mask before
 * forwarding.
 */
package com.cyrolio.audio.ui.main;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.audio.ui.onboarding.PostcodePromptScreenKt;
import com.cyrolio.audio.ui.podcasts.PodcastShowScreenKt;
import com.cyrolio.audio.ui.podcasts.PodcastShowViewData;
import com.cyrolio.design.component.PostcodeInputKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MaxiPlayerPromptContent implements Function2 {
    /**
     * first, second and third change type with variant, so their meaning is fixed only once
     * variant is known.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final int changed;
    // Selects which composable this lambda renders.
    public final int variant;

    /**
     * For variant 1 the three callbacks are stored out of order: function0 goes into third,
     * function02 into first and function03 into second. Branch 1 reads them back as third, first,
     * second, so PostcodePromptContent receives them in their original order.
     */
    public MaxiPlayerPromptContent(boolean flag, Function0 function0, Function0 function02, Function0 function03, int changed) {
        this.variant = 1;
        this.flag = flag;
        this.third = function0;
        this.first = function02;
        this.second = function03;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.variant) {
            case 0:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                MaxiPlayerKt.TracklistSheet((PaddingValues) this.first, (List) this.second, this.flag, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PostcodePromptScreenKt.PostcodePromptContent(this.flag, (Function0) this.third, (Function0) this.first, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PodcastShowScreenKt.PodcastTopSection((PodcastShowViewData) this.first, (Function2) this.second, this.flag, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // This branch is reached for variant 3 and for any value outside 0 to 2. It expects
            // two Strings and a Function1, which only the String constructor stores.
            default:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PostcodeInputKt.PostcodeInput((String) this.first, (Function1) this.second, (String) this.third, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The casts in invoke match this constructor's slots for variant 0 (PaddingValues, List) and
     * variant 2 (PodcastShowViewData, Function2). In both cases third holds a Function0.
     */
    public MaxiPlayerPromptContent(Object obj, Object obj2, boolean flag, Function0 function0, int changed, int variant) {
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
        this.flag = flag;
        this.third = function0;
        this.changed = changed;
    }

    public MaxiPlayerPromptContent(String str, Function1 function1, String str2, boolean flag, int changed) {
        this.variant = 3;
        this.first = str;
        this.second = function1;
        this.third = str2;
        this.flag = flag;
        this.changed = changed;
    }
}
