/*
 * Captures every argument of the podcast show screen, including its paging items and callbacks, so
 * PodcastShowScreenKt.PodcastShowContent can be called again with a new composer. invoke passes
 * the stored values back in constructor order, so the constructor and that call must keep the same
 * parameter list.
 */
package com.cyrolio.audio.ui.podcasts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s2_2;
import androidx.paging.compose.LazyPagingItems;

import com.cyrolio.audio.ui.SavedItemState;
import com.cyrolio.design.component.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PodcastShowScreenContent implements Function2 {
    public final PodcastShowViewData uiState;
    /**
     * Stored by reference and handed back unchanged on each replay.
     */
    public final LazyPagingItems pagingItems;
    public final Function1 onBack;
    public final Function2 onPlay;
    public final Function2 onSave;
    public final Function2 onShare;
    public final Function0 onRetry;
    public final Function0 onSelect;
    public final Function0 onNavigate;
    public final Function0 onMore;
    public final Function0 onClose;
    public final Function0 onRefresh;
    public final Function1 onItem;
    public final boolean isSaved;
    public final boolean isPlaying;
    public final Snackbar snackbar;
    public final boolean isLoading;
    public final SavedItemState savedItemState;
    /**
     * First changed mask; its lowest bit is set before it is passed on.
     */
    public final int changedFlags;
    /**
     * Second changed mask; passed through updateChangedFlags without extra bits.
     */
    public final int changedFlags2;

    public PodcastShowScreenContent(PodcastShowViewData uiState, LazyPagingItems pagingItems, Function1 onBack, Function2 onPlay, Function2 onSave, Function2 onShare, Function0 onRetry, Function0 onSelect, Function0 onNavigate, Function0 onMore, Function0 onClose, Function0 onRefresh, Function1 onItem, boolean isSaved, boolean isPlaying, Snackbar snackbar, boolean isLoading, SavedItemState savedItemState, int changedFlags, int changedFlags2) {
        this.uiState = uiState;
        this.pagingItems = pagingItems;
        this.onBack = onBack;
        this.onPlay = onPlay;
        this.onSave = onSave;
        this.onShare = onShare;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.onNavigate = onNavigate;
        this.onMore = onMore;
        this.onClose = onClose;
        this.onRefresh = onRefresh;
        this.onItem = onItem;
        this.isSaved = isSaved;
        this.isPlaying = isPlaying;
        this.snackbar = snackbar;
        this.isLoading = isLoading;
        this.savedItemState = savedItemState;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * The changed argument is unboxed and dropped, so null throws here; the stored masks are used
     * instead. changedFlags 2 is passed as updateChangedFlags(3), and changedFlags2 8 as
     * updateChangedFlags(8). composerArg must be a Composer or the cast fails.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        PodcastShowScreenKt.PodcastShowContent(this.uiState, this.pagingItems, this.onBack, this.onPlay, this.onSave, this.onShare, this.onRetry, this.onSelect, this.onNavigate, this.onMore, this.onClose, this.onRefresh, this.onItem, this.isSaved, this.isPlaying, this.snackbar, this.isLoading, this.savedItemState, (Composer) composerArg, s2_2.updateChangedFlags(this.changedFlags | 1), s2_2.updateChangedFlags(this.changedFlags2));
        return Unit.INSTANCE;
    }
}
