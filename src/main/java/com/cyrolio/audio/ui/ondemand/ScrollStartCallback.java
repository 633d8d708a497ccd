/*
 * Reports a scroll-start analytics event for a fixed position through a supplied event callback.
 */
package com.cyrolio.audio.ui.ondemand;

import com.cyrolio.domain.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScrollStartCallback implements Function0 {
    // Call-site variant; every variant runs the same body.
    public final int variant;
    public final Function1 onEvent;
    /**
     * Captured at construction; the event is rebuilt from it on every call.
     */
    public final int position;

    public ScrollStartCallback(Function1 onEvent, int position, int variant) {
        this.variant = variant;
        this.onEvent = onEvent;
        this.position = position;
    }

    /**
     * Both branches build a fresh event with scrollStartEvent(position) and hand it to onEvent, so
     * two calls send two separate events. For position 2, each call sends scrollStartEvent(2), and
     * the return is always Unit.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                AnalyticsEvent scrollStartEvent = OnDemandScreenKt.scrollStartEvent(this.position);
                this.onEvent.invoke(scrollStartEvent);
                return Unit.INSTANCE;
            }
            default: {
                AnalyticsEvent scrollStartEvent = OnDemandScreenKt.scrollStartEvent(this.position);
                this.onEvent.invoke(scrollStartEvent);
                return Unit.INSTANCE;
            }
        }
    }
}
