/*
 * Collects one CollectionUiState stream into a fixed slot of a shared list. After every update it
 * pushes the whole list, wrapped as UI state, to a channel.
 */
package com.cyrolio.audio.ui.ondemand;

import com.cyrolio.design.util.UiStateKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.q0_2;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.channels.x_2;

public final class UiStateListCollector implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * Must be mutable and longer than index, or set throws.
     */
    public final List items;
    public final int index;
    public final x_2 channel;

    public UiStateListCollector(List items, int index, x_2 channel) {
        this.items = items;
        this.index = index;
        this.channel = channel;
    }

    /**
     * With index 1, each emission overwrites items[1] and then sends the list, with all other
     * slots as they currently stand.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        CollectionUiState collectionUiState = (CollectionUiState) value;
        List list = this.items;
        list.set(this.index, collectionUiState);
        this.channel.trySend_JP2dKIU(UiStateKt.wrapInUiState(q0_2.toList(list)));
        return Unit.INSTANCE;
    }
}
