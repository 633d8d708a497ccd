/*
 * Stores every argument of one MiniPlayer call so that invoking it with a composer reruns
 * MiniPlayerKtKt.MiniPlayer with the same values. The incoming changed argument is unboxed and
 * then ignored. The flag words come from the captured fields instead, so each rerun repeats the
 * original call.
 */
package com.cyrolio.audio.ui.main;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cyrolio.audio.playback.PlayerController;

// Recomposes the mini player with the captured arguments.
public final class MiniPlayerLambda implements kotlin.jvm.functions.Function2 {
    public final boolean isVisible;
    public final boolean isLoading;
    public final boolean isPlaying;
    public final PlayerController.PlaybackState playbackState;
    public final boolean isCompact;
    public final PlayerUiInfo metadata;
    public final Integer progress;
    public final PaddingValues contentPadding;
    public final kotlin.jvm.functions.Function0 onPlayClick;
    public final kotlin.jvm.functions.Function0 onNextClick;
    public final kotlin.jvm.functions.Function0 onCloseClick;
    public final Modifier modifier;
    /**
     * These are the flag words captured with the call. On every rerun the first gets its lowest
     * bit set, the second is only normalized, and defaultFlags passes through unchanged.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;



    public MiniPlayerLambda(boolean isVisible, boolean isLoading, boolean isPlaying, PlayerController.PlaybackState playbackState, boolean isCompact, PlayerUiInfo metadata, Integer progress, PaddingValues contentPadding, kotlin.jvm.functions.Function0 onPlayClick, kotlin.jvm.functions.Function0 onNextClick, kotlin.jvm.functions.Function0 onCloseClick, Modifier modifier, int changedFlags, int changedFlags2, int defaultFlags) {
        this.isVisible = isVisible;
        this.isLoading = isLoading;
        this.isPlaying = isPlaying;
        this.playbackState = playbackState;
        this.isCompact = isCompact;
        this.metadata = metadata;
        this.progress = progress;
        this.contentPadding = contentPadding;
        this.onPlayClick = onPlayClick;
        this.onNextClick = onNextClick;
        this.onCloseClick = onCloseClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;

    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // In Compose's changed-flag encoding, bit 0 forces the body to run rather than skip. For
        // example, captured flags of 6 become 7 before updateChangedFlags normalizes them.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);

        // Every value is passed by position, and several neighbours share the boolean or Function0
        // type. The order must therefore match MiniPlayer's parameter list exactly, because a swap
        // would still compile.
        MiniPlayerKtKt.MiniPlayer(isVisible, isLoading, isPlaying, playbackState, isCompact, metadata, progress, contentPadding, onPlayClick, onNextClick, onCloseClick, modifier, composer, updatedFlags, updatedFlags2, defaultFlags);
        return kotlin.Unit.INSTANCE;

    }



}
