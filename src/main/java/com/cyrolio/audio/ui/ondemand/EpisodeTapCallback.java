/*
 * Records an episode-carousel tap for one collection, then posts an ItemSelected navigation event
 * on the shared view model.
 */
package com.cyrolio.audio.ui.ondemand;

import com.cyrolio.domain.DisplayType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EpisodeTapCallback implements Function1<Integer, Unit> {
    public final int collectionId;
    public final OnDemandViewModel viewModel;

    public EpisodeTapCallback(OnDemandViewModel viewModel, int collectionId) {
        this.viewModel = viewModel;
        this.collectionId = collectionId;
    }

    /**
     * The analytics step always runs. compareAndSet(null, …) only stores ItemSelected when no
     * navigation event is pending, so a second tap before the first is handled leaves the first in
     * place. Position 4 in collection 9 tracks collectionEpisodeTappedEvent(4, 9,
     * EPISODE_CAROUSEL).
     */
    @Override
    public final Unit invoke(Integer value) {
        int intValue = ((Integer) value).intValue();
        OnDemandViewModel onDemandViewModel = this.viewModel;
        onDemandViewModel.trackAnalytics(onDemandViewModel.collectionEpisodeTappedEvent(intValue, this.collectionId, DisplayType.EPISODE_CAROUSEL));
        onDemandViewModel.getNavigationEventState().compareAndSet(null, new OnDemandViewModel.OnDemandEvent.ItemSelected(intValue));
        return Unit.INSTANCE;
    }
}
