/*
 * Keeps the twenty-three arguments of one ScreenContent call and its three change-flag words in
 * final fields. When invoked, it replays that call with the composer it receives. Every argument
 * except the flags is passed through as stored, in the constructor's order, so the constructor and
 * ScreenContent must list the parameters in the same sequence. None of the stored callbacks is
 * called here.
 */
package com.cyrolio.audio.ui.mylibrary.shows;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s2_2;
import androidx.paging.compose.LazyPagingItems;

import com.cyrolio.audio.ui.mylibrary.LibraryEntityType;
import com.cyrolio.design.component.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restarts the screen content composable with the captured arguments.
 */
public final class MySubscriptionsScreenComposable implements Function2 {
    /**
     * Stored only to be handed back; nothing in this class reads or checks these values.
     */
    public final LibraryEntityType entityType;
    public final LazyPagingItems pagingItems;
    public final MySubscriptionsViewModel.EditMode editMode;
    public final int selectedCount;
    public final int totalCount;
    public final Snackbar snackbar;
    public final boolean selectionAllowed;
    public final Function0 onNavigateUp;
    public final Function0 onSelectAll;
    public final Function1 onEditModeChange;
    public final Function1 onShowClick;
    public final Function1 onEpisodeClick;
    public final Function1 onDownloadClick;
    public final Function2 onEpisodeAction;
    public final Function0 onRemoveSelected;
    public final Function1 onShowSelected;
    public final Function1 onEpisodeSelected;
    public final Function1 onEntityTypeChange;
    public final Function2 onSelectionChange;
    public final Function0 onRefresh;
    public final Function0 onDismissSnackbar;
    public final Function0 onLoadMore;
    public final boolean isCompact;
    /**
     * Three change-flag words are carried because ScreenContent takes three. Each one is passed
     * back in its own position.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    /**
     * The constructor copies each argument into the field of the same name, with no checks.
     */
    public MySubscriptionsScreenComposable(LibraryEntityType entityType, LazyPagingItems pagingItems,
            MySubscriptionsViewModel.EditMode editMode, int selectedCount, int totalCount, Snackbar snackbar,
            boolean selectionAllowed, Function0 onNavigateUp, Function0 onSelectAll, Function1 onEditModeChange,
            Function1 onShowClick, Function1 onEpisodeClick, Function1 onDownloadClick, Function2 onEpisodeAction,
            Function0 onRemoveSelected, Function1 onShowSelected, Function1 onEpisodeSelected,
            Function1 onEntityTypeChange, Function2 onSelectionChange, Function0 onRefresh,
            Function0 onDismissSnackbar, Function0 onLoadMore, boolean isCompact, int changedFlags,
            int changedFlags2, int changedFlags3) {
        this.entityType = entityType;
        this.pagingItems = pagingItems;
        this.editMode = editMode;
        this.selectedCount = selectedCount;
        this.totalCount = totalCount;
        this.snackbar = snackbar;
        this.selectionAllowed = selectionAllowed;
        this.onNavigateUp = onNavigateUp;
        this.onSelectAll = onSelectAll;
        this.onEditModeChange = onEditModeChange;
        this.onShowClick = onShowClick;
        this.onEpisodeClick = onEpisodeClick;
        this.onDownloadClick = onDownloadClick;
        this.onEpisodeAction = onEpisodeAction;
        this.onRemoveSelected = onRemoveSelected;
        this.onShowSelected = onShowSelected;
        this.onEpisodeSelected = onEpisodeSelected;
        this.onEntityTypeChange = onEntityTypeChange;
        this.onSelectionChange = onSelectionChange;
        this.onRefresh = onRefresh;
        this.onDismissSnackbar = onDismissSnackbar;
        this.onLoadMore = onLoadMore;
        this.isCompact = isCompact;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    /**
     * The second argument, the incoming change word, is never read.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is ORed in before updateChangedFlags, so a stored 6 is sent as 7.
        int iUpdateChangedFlags = s2_2.updateChangedFlags(this.changedFlags | 1);
        // The second and third words go through updateChangedFlags without any added bit. Only the
        // first word carries bit 0.
        int iUpdateChangedFlags2 = s2_2.updateChangedFlags(this.changedFlags2);
        int iUpdateChangedFlags3 = s2_2.updateChangedFlags(this.changedFlags3);
        // Only the composer and the three updated flag words differ from what the constructor
        // received; the rest is passed positionally.
        MySubscriptionsScreenKt.ScreenContent(this.entityType, this.pagingItems, this.editMode, this.selectedCount,
                this.totalCount, this.snackbar, this.selectionAllowed, this.onNavigateUp, this.onSelectAll,
                this.onEditModeChange, this.onShowClick, this.onEpisodeClick, this.onDownloadClick,
                this.onEpisodeAction, this.onRemoveSelected, this.onShowSelected, this.onEpisodeSelected,
                this.onEntityTypeChange, this.onSelectionChange, this.onRefresh, this.onDismissSnackbar,
                this.onLoadMore, this.isCompact, composer, iUpdateChangedFlags, iUpdateChangedFlags2, iUpdateChangedFlags3);
        return Unit.INSTANCE;
    }
}
