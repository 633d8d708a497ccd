/*
 * Posts an ItemSelected navigation event for the tapped position on the view model, with no
 * analytics.
 */
package com.cyrolio.audio.ui.ondemand;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemSelectCallback implements Function1<Integer, Unit> {
    // Call-site variant; every variant runs the same body.
    public final int variant;
    public final OnDemandViewModel viewModel;

    public ItemSelectCallback(OnDemandViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    /**
     * Both branches compareAndSet the navigation state from null to ItemSelected(value). The event
     * is stored only if nothing is pending and is otherwise dropped. A null value throws when
     * unboxed.
     */
    @Override
    public final Unit invoke(Integer value) {
        switch (this.variant) {
            case 0:
                this.viewModel.getNavigationEventState().compareAndSet(null, new OnDemandViewModel.OnDemandEvent.ItemSelected(((Integer) value).intValue()));
                return Unit.INSTANCE;
            default:
                this.viewModel.getNavigationEventState().compareAndSet(null, new OnDemandViewModel.OnDemandEvent.ItemSelected(((Integer) value).intValue()));
                return Unit.INSTANCE;
        }
    }
}
