/*
 * Turns a two-argument callback and an episode into a no-argument function that, when run, passes
 * the episode's playable id and entity type to the callback. id picks the subtype: 0 casts to
 * PodcastEpisode and any other value to OnDemandEpisode.
 */
package com.cyrolio.design.component;

import app.ui.foryou.EpisodeItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IntegerStringCallbackInvoker implements Function0 {
    public final int id;
    public final Function2 callback;
    public final EpisodeItem.PlayableEpisode episode;

    public IntegerStringCallbackInvoker(Function2 callback, EpisodeItem.PlayableEpisode playableEpisode, int id) {
        this.id = id;
        this.callback = callback;
        this.episode = playableEpisode;
    }

    @Override
    public final Object invoke() {
        // An id that doesn't match the episode throws ClassCastException on invoke, not when the
        // object is built.
        switch (this.id) {
            case 0:
                EpisodeItem.PlayableEpisode.PodcastEpisode podcastEpisode = (EpisodeItem.PlayableEpisode.PodcastEpisode) this.episode;
                // The playable id goes first and the entity type second.
                this.callback.invoke(podcastEpisode.getPlayableId(), podcastEpisode.getEntityType());
                return Unit.INSTANCE;
            default:
                EpisodeItem.PlayableEpisode.OnDemandEpisode onDemandEpisode = (EpisodeItem.PlayableEpisode.OnDemandEpisode) this.episode;
                this.callback.invoke(onDemandEpisode.getPlayableId(), onDemandEpisode.getEntityType());
                return Unit.INSTANCE;
        }
    }
}
