/*
 * Acts as a no-argument click action: it logs a VIEW_LIBRARY analytics event, then runs the
 * navigation callback. $r$classId only picks the origin attached to the event. A value of 0 tags
 * the My Library button, and any other value tags the show-more entry.
 */
package com.cyrolio.audio.ui.foryou;

import com.cyrolio.domain.AnalyticsEvent;
import com.cyrolio.domain.Event;
import com.cyrolio.domain.EventDimension;
import com.cyrolio.domain.OriginLocation;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ForYouNavigationClickAction implements Function0 {
    public final int $r$classId;
    public final Function1<? super AnalyticsEvent, Unit> $onEvent;
    public final Function0<Unit> $onNavigate;

    public ForYouNavigationClickAction(Function1<? super AnalyticsEvent, Unit> onEvent, Function0<Unit> onNavigate, int classId) {
        this.$r$classId = classId;
        this.$onEvent = onEvent;
        this.$onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        switch (this.$r$classId) {
            case 0:
                // The event is sent before navigating, so if onEvent throws, the navigation never
                // runs.
                this.$onEvent.invoke(new AnalyticsEvent(Event.VIEW_LIBRARY, CollectionsKt.listOf(new EventDimension.Origin(OriginLocation.FORYOU_MYLIBRARY_BUTTON)), null));
                this.$onNavigate.invoke();
                return Unit.INSTANCE;
            default:
                this.$onEvent.invoke(new AnalyticsEvent(Event.VIEW_LIBRARY, CollectionsKt.listOf(new EventDimension.Origin(OriginLocation.FORYOU_SHOW_MORE)), null));
                this.$onNavigate.invoke();
                return Unit.INSTANCE;
        }
    }
}
