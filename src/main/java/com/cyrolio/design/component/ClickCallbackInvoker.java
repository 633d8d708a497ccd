/*
 * Wraps a one-argument callback and an episode in a no-argument function that passes the episode's
 * playable id to the callback when run. id picks the episode subtype: 0 means podcast episode, and
 * any other value means on-demand episode.
 */
package com.cyrolio.design.component;

import app.ui.foryou.EpisodeItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickCallbackInvoker implements Function0 {
    public final int id;
    public final Function1 callback;
    public final EpisodeItem.PlayableEpisode episode;

    public ClickCallbackInvoker(Function1 callback, EpisodeItem.PlayableEpisode playableEpisode, int id) {
        this.id = id;
        this.callback = callback;
        this.episode = playableEpisode;
    }

    @Override
    public final Object invoke() {
        // The cast happens on each invoke, so an id that doesn't match the episode's subtype
        // throws ClassCastException then, not at construction.
        switch (this.id) {
            case 0:
                this.callback.invoke(((EpisodeItem.PlayableEpisode.PodcastEpisode) this.episode).getPlayableId());
                return Unit.INSTANCE;
            default:
                this.callback.invoke(((EpisodeItem.PlayableEpisode.OnDemandEpisode) this.episode).getPlayableId());
                return Unit.INSTANCE;
        }
    }
}
