/*
 * No-argument callback that reads the current data out of a UiState and, when there is data,
 * passes its id to the given function.
 */
package com.cyrolio.design.component;

import com.cyrolio.design.util.UiState;
import com.cyrolio.design.util.UiStateKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DataOrNullCallback implements Function0 {
    public final int variant;
    public final UiState dataHolder;
    public final Function1 onValue;

    public DataOrNullCallback(UiState uiState, Function1 onValue, int variant) {
        this.variant = variant;
        this.dataHolder = uiState;
        this.onValue = onValue;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                Object dataOrNull = UiStateKtKt.getDataOrNull(this.dataHolder);
                // When getDataOrNull returns null, onValue is not called and the callback just
                // returns Unit.
                if (dataOrNull != null) {
                    // The data is cast to GridCollectionCardData, so any other non-null type
                    // throws ClassCastException here.
                    Integer id = ((GridCollectionCardData) dataOrNull).getId();
                    this.onValue.invoke(id);
                }
                return Unit.INSTANCE;
            }
            default: {
                Object dataOrNull2 = UiStateKtKt.getDataOrNull(this.dataHolder);
                if (dataOrNull2 != null) {
                    Integer id = ((GridCollectionCardData) dataOrNull2).getId();
                    this.onValue.invoke(id);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
