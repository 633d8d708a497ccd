/*
 * Turns a tapped card position into an analytics event and then a selection callback for one
 * collection grid. The event goes to onEvent before the position goes to onSelected.
 */
package com.cyrolio.audio.ui.ondemand;

import com.cyrolio.domain.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CollectionGridTapCallback implements Function1 {
    public final int collectionId;
    public final Function1 onEvent;
    public final Function1 onSelected;

    public CollectionGridTapCallback(Function1 onEvent, Function1 onSelected, int collectionId) {
        this.onEvent = onEvent;
        this.collectionId = collectionId;
        this.onSelected = onSelected;
    }

    /**
     * The argument is read as any Number. A tap at position 3 in collection 12 sends
     * collectionGridCardTappedEvent(3, 12) to onEvent, then Integer 3 to onSelected; a null
     * argument throws before either runs.
     */
    @Override
    public final Object invoke(Object value) {
        int intValue = ((Number) value).intValue();
        AnalyticsEvent collectionGridCardTappedEvent = OnDemandScreenKt.collectionGridCardTappedEvent(intValue, this.collectionId);
        this.onEvent.invoke(collectionGridCardTappedEvent);
        this.onSelected.invoke(Integer.valueOf(intValue));
        return Unit.INSTANCE;
    }
}
