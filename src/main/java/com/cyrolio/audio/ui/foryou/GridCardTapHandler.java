/*
 * Handles a tap on a grid card. It reports an analytics event for the tap to eventSink and then
 * forwards the tapped value to onItemClicked. The event carries the tapped value, the position of
 * the captured item within items, and an entity type chosen by kind.
 */
package com.cyrolio.audio.ui.foryou;

import com.cyrolio.domain.AnalyticsEvent;
import com.cyrolio.domain.TrackedEntityType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GridCardTapHandler implements Function1<Integer, Unit> {
    public final Function1<AnalyticsEvent, Unit> eventSink;
    public final List<AppTheme2.Item> items;
    public final AppTheme2.Item item;
    public final Function1<Integer, Unit> onItemClicked;
    /**
     * Selects the entity type reported in the event. Only 0 is distinguished; every other value
     * falls through to the default branch.
     */
    public final int kind;

    public GridCardTapHandler(Function1<AnalyticsEvent, Unit> eventSink, List<AppTheme2.Item> items, AppTheme2.Item item, Function1<Integer, Unit> onItemClicked, int i) {
        this.kind = i;
        this.eventSink = eventSink;
        this.items = items;
        this.item = item;
        this.onItemClicked = onItemClicked;
    }

    @Override
    public Unit invoke(Integer it) {
        // Kind 0 tracks a station card tap, any other kind a catch-up episode card tap.
        switch (kind) {
            case 0 -> {
                // indexOf returns the first element equal to item, so duplicates report the
                // earliest position and an absent item reports -1. Example: items [a, b, c], item
                // b and a tap with 5 build the event from (5, 1, STATION).
                AnalyticsEvent gridCardTappedEvent = ForYouScreenKt._access$gridCardTappedEvent(it, items.indexOf(item), TrackedEntityType.STATION);
                // The event is sent before onItemClicked runs, so analytics records the tap even
                // if the click handler then navigates away.
                this.eventSink.invoke(gridCardTappedEvent);
                this.onItemClicked.invoke(it);
                return Unit.INSTANCE;
            }
            default -> {
                AnalyticsEvent gridCardTappedEvent2 = ForYouScreenKt._access$gridCardTappedEvent(it, items.indexOf(item), TrackedEntityType.CATCHUP_EPISODE);
                this.eventSink.invoke(gridCardTappedEvent2);
                this.onItemClicked.invoke(it);
                return Unit.INSTANCE;
            }
        }
    }
}
