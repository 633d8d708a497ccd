/*
 * Turns a stored callback and source object into a no-argument action; kind 0 treats the source as
 * an OnboardingGenre and passes its tag id, and any other kind treats it as a ShowCarouselViewData
 * and passes its entity id and show type.
 */
package com.cyrolio.audio.ui.onboarding;

import com.cyrolio.design.component.ShowCarouselViewData;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OnboardingCallbackAction implements Function0 {
    public final int kind;
    public final Function callback;
    public final Object source;

    /**
     * Nothing is checked here: the callback must be a Function1 for kind 0 and a Function2 for any
     * other kind, or invoke fails with a ClassCastException.
     */
    public OnboardingCallbackAction(Function callback, Object source, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Integer num = ((OnboardingGenre) this.source).getTag().getId();
                ((Function1) this.callback).invoke(num);
                return Unit.INSTANCE;
            default:
                ShowCarouselViewData showCarouselViewData = (ShowCarouselViewData) this.source;
                Integer entityId = showCarouselViewData.getEntityId();
                ((Function2) this.callback).invoke(entityId, showCarouselViewData.getShowType());
                return Unit.INSTANCE;
        }
    }
}
