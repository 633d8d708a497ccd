/*
 * Holds every argument of one OnAirContent call so Compose can run OnAirScreenKt.OnAirContent
 * again with the same inputs when its scope restarts. These are the list state, station lists,
 * selection and followed sets, playback and premium state, colors, a snackbar and sixteen
 * callbacks. invoke casts its first argument to the composer and does not read the second. It
 * forwards the captured values in the order they were given, followed by the four changed words.
 */
package com.cyrolio.audio.ui.onair;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.access.NowPlaying;
import app.model.Station;
import com.cyrolio.audio.playback.PlayerController;
import com.cyrolio.design.component.Snackbar;
import com.cyrolio.design.util.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Set;

public final class OnAirScreenContent implements Function2 {
    public final LazyListState listState;
    public final List items;
    public final List favorites;
    public final UiState leftColor;
    public final UiState rightColor;
    public final Integer selectedIndex;
    public final Set selectedIds;
    public final Set followedIds;
    public final PlayerController.PlaybackState playbackState;
    public final Station user;
    public final Float scrollFraction;
    public final Function1 onStationTap;
    public final Function0 onSwipe;
    public final Function1 onPlayClick;
    public final Function1 onSearchClick;
    public final Function0 onFavoriteClick;
    public final Function0 onShareClick;
    public final Function0 onInfoClick;
    public final Function1 onNavigate;
    public final Function1 onBack;
    public final Function0 onRetry;
    public final Function0 onDismiss;
    public final Function2 onTrack;
    public final Function0 onReport;
    public final Function0 onSubscribe;
    public final Function0 onSettings;
    public final Function1 onError;
    public final Snackbar snackbar;
    public final int pageCount;
    /**
     * Four changed words give three bits to each of OnAirContent's 34 parameters before the
     * composer. One word covers ten parameters, so 34 rounds up to 4, held in changed to changed3
     * in that order.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final boolean isLoading;
    public final boolean isOffline;
    public final NowPlaying nowPlaying;
    public final boolean isPremium;
    public final UiState accent;

    /**
     * The constructor takes arguments in OnAirContent's parameter order, not the field order, and
     * invoke passes them in that same order. The last four ints are the changed words.
     */
    public OnAirScreenContent(LazyListState listState, List items, List favorites, UiState leftColor, UiState rightColor, Integer selectedIndex, int pageCount, Set selectedIds, Set followedIds, PlayerController.PlaybackState playbackState, boolean isLoading, boolean isOffline, Station user, boolean isPremium, NowPlaying nowPlaying, UiState accent, Float scrollFraction, Function1 onStationTap, Function0 onSwipe, Function1 onPlayClick, Function1 onSearchClick, Function0 onFavoriteClick, Function0 onShareClick, Function0 onInfoClick, Function1 onNavigate, Function1 onBack, Function0 onRetry, Function0 onDismiss, Function2 onTrack, Function0 onReport, Function0 onSubscribe, Function0 onSettings, Function1 onError, Snackbar snackbar, int i, int i2, int i3, int i4) {
        this.listState = listState;
        this.items = items;
        this.favorites = favorites;
        this.leftColor = leftColor;
        this.rightColor = rightColor;
        this.selectedIndex = selectedIndex;
        this.pageCount = pageCount;
        this.selectedIds = selectedIds;
        this.followedIds = followedIds;
        this.playbackState = playbackState;
        this.isLoading = isLoading;
        this.isOffline = isOffline;
        this.user = user;
        this.isPremium = isPremium;
        this.nowPlaying = nowPlaying;
        this.accent = accent;
        this.scrollFraction = scrollFraction;
        this.onStationTap = onStationTap;
        this.onSwipe = onSwipe;
        this.onPlayClick = onPlayClick;
        this.onSearchClick = onSearchClick;
        this.onFavoriteClick = onFavoriteClick;
        this.onShareClick = onShareClick;
        this.onInfoClick = onInfoClick;
        this.onNavigate = onNavigate;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.onTrack = onTrack;
        this.onReport = onReport;
        this.onSubscribe = onSubscribe;
        this.onSettings = onSettings;
        this.onError = onError;
        this.snackbar = snackbar;
        this.changed = i;
        this.changed1 = i2;
        this.changed2 = i3;
        this.changed3 = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first word gets bit 0 set, forcing the body to run rather than skip. The other
        // three words are only passed through updateChangedFlags. No defaults mask is kept or
        // passed, so every parameter is given explicitly on restart.
        OnAirScreenKt.OnAirContent(this.listState, this.items, this.favorites, this.leftColor, this.rightColor, this.selectedIndex, this.pageCount, this.selectedIds, this.followedIds, this.playbackState, this.isLoading, this.isOffline, this.user, this.isPremium, this.nowPlaying, this.accent, this.scrollFraction, this.onStationTap, this.onSwipe, this.onPlayClick, this.onSearchClick, this.onFavoriteClick, this.onShareClick, this.onInfoClick, this.onNavigate, this.onBack, this.onRetry, this.onDismiss, this.onTrack, this.onReport, this.onSubscribe, this.onSettings, this.onError, this.snackbar, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), RecomposeScopeImplKt.updateChangedFlags(this.changed2), RecomposeScopeImplKt.updateChangedFlags(this.changed3));
        return Unit.INSTANCE;
    }
}
