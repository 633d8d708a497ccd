/*
 * Posts an EpisodeSelected navigation event carrying the entity id of one on-demand view item.
 */
package com.cyrolio.audio.ui.ondemand;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.model.OnDemandViewItem;

public final class OnDemandRetryAction implements Function0<Unit> {
    // Call-site variant; every variant runs the same body.
    public final int variant;
    public final OnDemandViewModel viewModel;
    /**
     * getEntityId is read from this item at each invocation, not at construction.
     */
    public final OnDemandViewItem item;

    public OnDemandRetryAction(OnDemandViewModel viewModel, OnDemandViewItem item, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.item = item;
    }

    /**
     * Both branches compareAndSet the navigation state from null to EpisodeSelected, so the event
     * is stored only when no other navigation event is pending. Invoking again while the first
     * event still waits has no effect.
     */
    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.getNavigationEventState().compareAndSet(null, new OnDemandViewModel.OnDemandEvent.EpisodeSelected(this.item.getEntityId()));
                return Unit.INSTANCE;
            default:
                this.viewModel.getNavigationEventState().compareAndSet(null, new OnDemandViewModel.OnDemandEvent.EpisodeSelected(this.item.getEntityId()));
                return Unit.INSTANCE;
        }
    }
}
