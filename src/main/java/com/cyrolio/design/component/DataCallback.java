/*
 * Reads the current data of a UiState and, depending on variant, either reports how many episode
 * cards to show or fires a callback held in that data. Each call asks UiStateKt.getDataOrNull
 * again, so results follow the state at call time. When no data is present, variant 0 still
 * returns a count while the other variants do nothing.
 */
package com.cyrolio.design.component;

import com.cyrolio.design.util.UiState;
import com.cyrolio.design.util.UiStateKt;
import ft.z_2;
import functions.a_2;
import java.util.List;

public final class DataCallback implements a_2 {
    // 0: visible item count, otherwise: which view data callback to run
    public final int variant;
    public final UiState source;

    public DataCallback(final UiState source, final int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // The cast expects variant 0 to be paired with a state holding
                // EpisodeCardCollectionViewData; any other data type throws ClassCastException.
                final EpisodeCardCollectionViewData dataOrNull = (EpisodeCardCollectionViewData) UiStateKt.getDataOrNull(this.source);
                final List list = (dataOrNull != null) ? dataOrNull.content : null;
                Integer size;
                // Example: 3 items give 3 and 8 items give 5; a missing data object or a null list
                // also gives 5.
                if (list != null) {
                    size = list.size();
                }
                else {
                    size = null;
                }
                // At most five items
                return size != null && size.intValue() < 5 ? size.intValue() : 5;
            }
            case 1: {
                final Object dataOrNull = UiStateKt.getDataOrNull(this.source);
                // Each action case casts to the type it expects, so the variant must match the
                // type of data the state holds.
                if (dataOrNull != null) {
                    ((SectionActionData) dataOrNull).onAction.invoke();
                }
                return z_2.INSTANCE;
            }
            case 2: {
                final Object dataOrNull = UiStateKt.getDataOrNull(this.source);
                if (dataOrNull != null) {
                    ((CardActionData) dataOrNull).onClick.invoke();
                }
                return z_2.INSTANCE;
            }
            default: {
                final Object dataOrNull = UiStateKt.getDataOrNull(this.source);
                if (dataOrNull != null) {
                    ((ItemActionData) dataOrNull).onSelect.invoke();
                }
                return z_2.INSTANCE;
            }
        }
    }
}
