/*
 * Replays one of three composable calls with a stored argument and changed mask each time it is
 * invoked with a composer.
 */
package com.cyrolio.audio.ui.podcasts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cyrolio.design.component.NowPlayingIconKtKt;

import app.episode.Episode;
import app.episode.EpisodeHeaderKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PodcastComposableRenderer implements Function2 {
    // Selects which composable is restarted.
    public final int variant;
    /**
     * Holds a PodcastShowHeader, Modifier or Episode depending on variant; a mismatch throws
     * ClassCastException in invoke.
     */
    public final Object content;
    public final int changedFlags;

    public PodcastComposableRenderer(Object content, int changedFlags, int variant) {
        this.variant = variant;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * The changed argument is unboxed but unused. The stored mask gets its lowest bit set before
     * updateChangedFlags, so 4 becomes 5. Variant 0 draws PodcastHeader, 1 draws NowPlayingIcon,
     * and every other value draws EpisodeInfo.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object content = this.content;
        int changedFlags = this.changedFlags;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.variant) {
            case 0:
                PodcastShowsScreenKt.PodcastHeader((PodcastShowItem2.PodcastShowHeader) content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                NowPlayingIconKtKt.NowPlayingIcon((Modifier) content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            default:
                EpisodeHeaderKtKt.EpisodeInfo((Episode) content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
