/*
 * Captures every argument of the podcast episode screen so the screen can be drawn again later
 * with a new composer. invoke hands the stored values back to
 * PodcastEpisodeScreenKt.PodcastEpisodeScreenContent in the order they were passed in, so the
 * constructor and that call must keep matching parameter lists.
 */
package com.cyrolio.audio.ui.podcasts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.audio.ui.SavedItemState;
import com.cyrolio.design.component.Snackbar;

import app.errors.DialogSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PodcastEpisodeScreenContent implements Function2 {
    public final boolean isLoading;
    public final PodcastShowViewData uiState;
    public final PodcastEpisodeViewData episode;
    public final Function0 onDownload;
    public final Function1 onSelect;
    public final Function1 onNavigate;
    public final Function0 onBack;
    public final Function0 onRetry;
    public final Function0 onMore;
    public final Function0 onClose;
    public final boolean isSaved;
    public final boolean isPlaying;
    public final DialogSpec playerState;
    public final SavedItemState savedItemState;
    public final Snackbar snackbar;
    /**
     * First changed mask; invoke sets its lowest bit before updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Second changed mask; passed through updateChangedFlags without setting any bit.
     */
    public final int changedFlags2;
    public final Function0 onSave;
    public final Function0 onShare;

    /**
     * Parameter order differs from field declaration order; what matters is that it matches the
     * order invoke uses.
     */
    public PodcastEpisodeScreenContent(PodcastShowViewData uiState, PodcastEpisodeViewData episode, Function0 onSave, Function0 onShare, Function0 onDownload, Function1 onSelect, Function1 onNavigate, Function0 onBack, Function0 onRetry, Function0 onMore, Function0 onClose, boolean isSaved, boolean isPlaying, boolean isLoading, DialogSpec playerState, SavedItemState savedItemState, Snackbar snackbar, int changedFlags, int changedFlags2) {
        this.uiState = uiState;
        this.episode = episode;
        this.onSave = onSave;
        this.onShare = onShare;
        this.onDownload = onDownload;
        this.onSelect = onSelect;
        this.onNavigate = onNavigate;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onMore = onMore;
        this.onClose = onClose;
        this.isSaved = isSaved;
        this.isPlaying = isPlaying;
        this.isLoading = isLoading;
        this.playerState = playerState;
        this.savedItemState = savedItemState;
        this.snackbar = snackbar;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * The changed argument is unboxed and discarded, so a null there throws before the screen is
     * drawn; the stored masks are used instead. changedFlags 6 is passed as updateChangedFlags(7),
     * and changedFlags2 0 as updateChangedFlags(0). composerArg must be a Composer.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        PodcastEpisodeScreenKt.PodcastEpisodeScreenContent(this.uiState, this.episode, this.onSave, this.onShare, this.onDownload, this.onSelect, this.onNavigate, this.onBack, this.onRetry, this.onMore, this.onClose, this.isSaved, this.isPlaying, this.isLoading, this.playerState, this.savedItemState, this.snackbar, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2));
        return Unit.INSTANCE;
    }
}
