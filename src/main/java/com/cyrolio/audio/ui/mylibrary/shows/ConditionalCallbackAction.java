/*
 * One no-argument callback class serves several call sites. The kind given to the constructor
 * fixes which branch every later invoke takes, and the podcast flag then picks between the podcast
 * and the radio singleton.
 */
package com.cyrolio.audio.ui.mylibrary.shows;

import com.cyrolio.audio.ui.mylibrary.LibraryEntityType;
import com.cyrolio.audio.ui.mylibrary.PodcastEpisodes;
import com.cyrolio.audio.ui.mylibrary.PodcastShows;
import com.cyrolio.audio.ui.mylibrary.RadioEpisodes;
import com.cyrolio.audio.ui.mylibrary.RadioShows;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Reports the show type (kind 0) or episode type (kind 1) for podcasts or radio to the callback.
 */
public final class ConditionalCallbackAction implements Function0 {
    public final int kind;
    public final Object target;
    public final boolean podcast;

    public ConditionalCallbackAction(int kind, boolean podcast, Object target) {
        this.kind = kind;
        this.target = target;
        this.podcast = podcast;
    }

    @Override
    public final Object invoke() {
        // For kinds 0 and 1, target must be a one-argument function or the cast throws
        // ClassCastException. For example, kind 0 with podcast false passes RadioShows.INSTANCE.
        switch (this.kind) {
            case 0: {
                LibraryEntityType.ShowEntityType showType = this.podcast ? PodcastShows.INSTANCE
                        : RadioShows.INSTANCE;
                ((Function1) this.target).invoke(showType);
                return Unit.INSTANCE;
            }
            case 1: {
                LibraryEntityType.EpisodeEntityType episodeType = this.podcast ? PodcastEpisodes.INSTANCE
                        : RadioEpisodes.INSTANCE;
                ((Function1) this.target).invoke(episodeType);
                return Unit.INSTANCE;
            }
            // Any other kind passes target and podcast on unchanged and returns that call's result
            // instead of Unit.
            default:
                return com.braze.storage.b.b(this.target, this.podcast);
        }
    }
}
