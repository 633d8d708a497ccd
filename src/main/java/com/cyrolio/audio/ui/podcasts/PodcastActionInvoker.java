/*
 * Calls a two-argument action with a fixed episode view data and PodcastDiscs item, wrapped as a
 * no-argument callback.
 */
package com.cyrolio.audio.ui.podcasts;

import com.cyrolio.domain.PodcastDiscs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PodcastActionInvoker implements Function0 {
    // Call-site variant; every variant runs the same body.
    public final int variant;
    public final Function2 onAction;
    public final PodcastEpisodeViewData state;
    public final PodcastDiscs item;

    public PodcastActionInvoker(Function2 onAction, PodcastEpisodeViewData state, PodcastDiscs item, int variant) {
        this.variant = variant;
        this.onAction = onAction;
        this.state = state;
        this.item = item;
    }

    /**
     * Both branches call onAction(state, item) with the objects captured at construction, so later
     * reassignment of the caller's variables is not seen. The result of onAction is discarded and
     * Unit is returned.
     */
    @Override
    public final Object invoke() {
        PodcastEpisodeViewData state = this.state;
        Function2 onAction = this.onAction;
        PodcastDiscs item = this.item;
        switch (this.variant) {
            case 0:
                onAction.invoke(state, item);
                return Unit.INSTANCE;
            default:
                onAction.invoke(state, item);
                return Unit.INSTANCE;
        }
    }
}
