/*
 * Wraps an episode and an id in a no-argument function that runs one of the episode's two actions.
 * Ids 0, 2 and 4 run the play action. Ids 1 and 3, and any value outside 0 to 4, run the stop
 * action.
 */
package com.cyrolio.design.component;

import app.ui.foryou.EpisodeItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaybackActionInvoker implements Function0 {
    public final int id;
    public final EpisodeItem.PlayableEpisode episode;

    public PlaybackActionInvoker(EpisodeItem.PlayableEpisode playableEpisode, int id) {
        this.id = id;
        this.episode = playableEpisode;
    }

    @Override
    public final Object invoke() {
        // Example: id 3 runs stop, and id 6 or -1 falls to the default branch and also runs stop.
        switch (this.id) {
            case 0:
                this.episode.getPlayAction().invoke();
                return Unit.INSTANCE;
            case 1:
                this.episode.getStopAction().invoke();
                return Unit.INSTANCE;
            case 2:
                this.episode.getPlayAction().invoke();
                return Unit.INSTANCE;
            case 3:
                this.episode.getStopAction().invoke();
                return Unit.INSTANCE;
            case 4:
                this.episode.getPlayAction().invoke();
                return Unit.INSTANCE;
            default:
                this.episode.getStopAction().invoke();
                return Unit.INSTANCE;
        }
    }
}
