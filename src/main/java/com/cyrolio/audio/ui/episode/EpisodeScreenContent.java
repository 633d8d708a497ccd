/*
 * Reruns EpisodeScreenKt.EpisodeScreenContent as a Function2 of composer and changed value,
 * holding every argument of that call so it can be repeated with the same inputs. The constructor
 * stores the dialog spec, the visibility switches, the episode and station data, the callbacks and
 * three changed-flag words. invoke casts the second argument to Integer but ignores its value, and
 * forwards each stored value in the callee's order. Only the first flag word gets bit 0x1 before
 * all three pass through updateChangedFlags.
 */
package com.cyrolio.audio.ui.episode;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.audio.ui.SavedItemState;
import com.cyrolio.design.component.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.errors.DialogSpec;
import app.episode.Episode;
import app.model.Station;

public final class EpisodeScreenContent implements Function2 {
    public final DialogSpec episodeState;
    public final boolean showPlayer;
    public final boolean showDownload;
    public final boolean showShare;
    public final boolean showSave;
    public final boolean showFollow;
    public final boolean showDescription;
    public final Episode episodeDetails;
    public final Function0 onPlayClick;
    public final SavedItemState savedItemState;
    public final Function0 onSaveClick;
    public final Function0 onShareClick;
    public final Function1 onMenuItemSelected;
    public final Function0 onDownloadClick;
    public final Function0 onFollowClick;
    public final boolean showComments;
    public final Function0 onCommentClick;
    public final Station podcastInfo;
    public final boolean showSnackbar;
    public final Snackbar snackbar;
    public final Function0 onSnackbarDismiss;
    public final boolean isLive;
    public final Function0 onRetryClick;
    public final Function2 content;
    public final Function1 onNavigate;
    public final Function0 onBackClick;
    /**
     * The three changed-flag words line up with the callee's three trailing int parameters; the
     * constructor receives them as changedFlags, changedFlags1, changedFlags2, and invoke forwards
     * them in that same order.
     */
    public final int changedFlags1;
    public final int changedFlags2;
    public final int changedFlags;

    /**
     * Stores every argument without checks, so a null callback or null data is forwarded exactly
     * as given.
     */
    public EpisodeScreenContent(DialogSpec episodeState, boolean showPlayer, boolean showDownload, boolean showShare, boolean showSave, boolean showFollow, boolean showDescription, Episode episodeDetails, Function0 onPlayClick, SavedItemState savedItemState, Function0 onSaveClick, Function0 onShareClick, Function1 onMenuItemSelected, Function0 onDownloadClick, Function0 onFollowClick, boolean showComments, Function0 onCommentClick, Station podcastInfo, boolean showSnackbar, Snackbar snackbar, Function0 onSnackbarDismiss, boolean isLive, Function0 onRetryClick, Function2 content, Function1 onNavigate, Function0 onBackClick, int changedFlags, int changedFlags1, int changedFlags2) {
        this.episodeState = episodeState;
        this.showPlayer = showPlayer;
        this.showDownload = showDownload;
        this.showShare = showShare;
        this.showSave = showSave;
        this.showFollow = showFollow;
        this.showDescription = showDescription;
        this.episodeDetails = episodeDetails;
        this.onPlayClick = onPlayClick;
        this.savedItemState = savedItemState;
        this.onSaveClick = onSaveClick;
        this.onShareClick = onShareClick;
        this.onMenuItemSelected = onMenuItemSelected;
        this.onDownloadClick = onDownloadClick;
        this.onFollowClick = onFollowClick;
        this.showComments = showComments;
        this.onCommentClick = onCommentClick;
        this.podcastInfo = podcastInfo;
        this.showSnackbar = showSnackbar;
        this.snackbar = snackbar;
        this.onSnackbarDismiss = onSnackbarDismiss;
        this.isLive = isLive;
        this.onRetryClick = onRetryClick;
        this.content = content;
        this.onNavigate = onNavigate;
        this.onBackClick = onBackClick;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer comes from the invoke argument rather than a field, so each call uses the
        // composer it is handed; the Integer cast on the next line throws for any non-Integer
        // value, and its value is then discarded.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first word gets bit 0x1 before updateChangedFlags, while the other two pass
        // through unchanged; for example, a changedFlags of 0x6 is sent as
        // updateChangedFlags(0x7).
        EpisodeScreenKt.EpisodeScreenContent(episodeState, showPlayer, showDownload, showShare, showSave, showFollow, showDescription, episodeDetails, onPlayClick, savedItemState, onSaveClick, onShareClick, onMenuItemSelected, onDownloadClick, onFollowClick, showComments, onCommentClick, podcastInfo, showSnackbar, snackbar, onSnackbarDismiss, isLive, onRetryClick, content, onNavigate, onBackClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1), RecomposeScopeImplKt.updateChangedFlags(changedFlags1), RecomposeScopeImplKt.updateChangedFlags(changedFlags2));
        return Unit.INSTANCE;
    }
}
