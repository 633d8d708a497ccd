/*
 * Holds every argument of one LibraryContent call, together with that call's two change-flag words
 * and its default-flag word. When invoked with a composer, it repeats the call with the same
 * values in the same order. Only the first flag word is altered on the way.
 */
package com.cyrolio.audio.ui.mylibrary.shows;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.paging.compose.LazyPagingItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restarts the library list composable with the captured arguments.
 */
public final class MySubscriptionsListComposable implements Function2 {
    public final Modifier modifier;
    public final LazyListState listState;
    public final LazyPagingItems pagingItems;
    public final boolean selectionMode;
    public final Function1 onItemClick;
    public final Function1 onItemLongPress;
    public final Function1 onItemSelected;
    public final Function1 onLoadState;
    public final Function2 onEpisodeAction;
    public final Function0 onEmptyAction;
    public final Function1 onPageLoaded;
    public final Function2 headerContent;
    /**
     * The two change words and defaultFlags are returned to the same three trailing positions of
     * LibraryContent.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public MySubscriptionsListComposable(Modifier modifier, LazyListState listState, LazyPagingItems pagingItems,
            boolean selectionMode, Function1 onItemClick, Function1 onItemLongPress, Function1 onItemSelected,
            Function1 onLoadState, Function2 onEpisodeAction, Function0 onEmptyAction, Function1 onPageLoaded,
            Function2 headerContent, int changedFlags, int changedFlags2, int defaultFlags) {
        this.modifier = modifier;
        this.listState = listState;
        this.pagingItems = pagingItems;
        this.selectionMode = selectionMode;
        this.onItemClick = onItemClick;
        this.onItemLongPress = onItemLongPress;
        this.onItemSelected = onItemSelected;
        this.onLoadState = onLoadState;
        this.onEpisodeAction = onEpisodeAction;
        this.onEmptyAction = onEmptyAction;
        this.onPageLoaded = onPageLoaded;
        this.headerContent = headerContent;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    /**
     * changedArg is never read; the flags come only from the fields.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is forced on in the first word only, before updateChangedFlags, so a stored 0 is
        // sent in as 1. The second word goes through unchanged and defaultFlags skips
        // updateChangedFlags entirely.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // The argument order here must match the constructor's, since every field is passed
        // positionally.
        MySubscriptionsScreenKt.LibraryContent(this.modifier, this.listState, this.pagingItems, this.selectionMode,
                this.onItemClick, this.onItemLongPress, this.onItemSelected, this.onLoadState, this.onEpisodeAction,
                this.onEmptyAction, this.onPageLoaded, this.headerContent, composer, iUpdateChangedFlags,
                iUpdateChangedFlags2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
