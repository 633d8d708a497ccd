/*
 * Records a see-more event on the episode view model, then forwards the tapped index.
 */
package com.cyrolio.audio.ui.podcasts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeeMoreCallback implements Function1 {
    public final Function1 onSeeMore;
    public final PodcastEpisodeViewModel viewModel;

    public SeeMoreCallback(PodcastEpisodeViewModel viewModel, Function1 onSeeMore) {
        this.viewModel = viewModel;
        this.onSeeMore = onSeeMore;
    }

    /**
     * trackSeeMore runs first; if it throws, onSeeMore is never called. A null value throws on
     * unboxing before either.
     */
    @Override
    public final Object invoke(Object value) {
        int intValue = ((Integer) value).intValue();
        this.viewModel.trackSeeMore();
        this.onSeeMore.invoke(Integer.valueOf(intValue));
        return Unit.INSTANCE;
    }
}
