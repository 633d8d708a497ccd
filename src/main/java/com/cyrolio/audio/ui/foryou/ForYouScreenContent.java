/*
 * Stores all thirty-three arguments of a ForYouContent call plus four changed masks, so Compose
 * can run ForYouContent again on restart. Nothing is computed here. The constructor copies its
 * positional parameters into named fields, and invoke passes them back in the same order with the
 * new Composer. Because the parameter names are generic, the constructor body is the only place
 * that shows which Function0 or Function1 becomes which callback.
 */
package com.cyrolio.audio.ui.foryou;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.design.component.Snackbar;

import app.errors.DialogSpec;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.model.Station;

public final class ForYouScreenContent implements Function2 {
    public final ScrollState $scrollState;
    public final SnackbarHostState $snackbarHostState;
    public final List $items;
    public final List $shows;
    public final DialogSpec $dialogSpec;
    public final Function0 $onRefresh;
    public final Function1 $onShowSelected;
    public final Function1 $onFollowClick;
    public final Function1 $onPlayClick;
    public final Function1 $onLikeClick;
    public final Function1 $onViewPodcastClick;
    public final Function1 $onShareClick;
    public final Function0 $onSubscribeClick;
    public final Function0 $onViewSubscriptions;
    public final Function0 $onViewSettings;
    public final Function0 $onViewLibraryClick;
    public final Function1 $onItemClick;
    public final boolean $isLoading;
    public final Function0 $onShowMoreClick;
    public final Function0 $onLoginClick;
    public final Function1 $onViewTracklistClick;
    public final Function1 $onEpisodeClick;
    /**
     * Held as a Station and passed as the twenty-third argument.
     */
    public final Station $playerState;
    public final boolean $showSnackbar;
    public final Snackbar $snackbar;
    public final boolean $hasSubscriptions;
    public final boolean $isPlaying;
    public final Function0 $onBackClick;
    public final Function0 $onDismissClick;
    /**
     * A composable Function2 that is passed through untouched; this class never invokes it.
     */
    public final Function2 $content;
    public final Function1 $onFilterChanged;
    public final Function0 $onDismissTooltip;
    public final Function1 $onPageChanged;
    /**
     * Four masks cover the long parameter list. At invoke only this first one has the low bit ORed
     * in; the other three go through updateChangedFlags alone.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    public final int $$changed3;

    /**
     * The compiler treats parameters of the same functional type as interchangeable, so a shifted
     * argument at a call site still compiles but wires a click to the wrong field. For example,
     * the fifth Function0 (function05) becomes $onViewLibraryClick.
     */
    public ForYouScreenContent(ScrollState scrollState, SnackbarHostState snackbarHostState, List list, List list2, DialogSpec dialogSpec, Function0 function0, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function1 function17, boolean z, Function0 function06, Function0 function07, Function1 function18, Function1 function19, Station station, boolean z2, Snackbar snackbar, boolean z3, boolean z4, Function0 function08, Function0 function09, Function2 function2, Function1 function110, Function0 function010, Function1 function111, int i, int i2, int i3, int i4) {
        this.$scrollState = scrollState;
        this.$snackbarHostState = snackbarHostState;
        this.$items = list;
        this.$shows = list2;
        this.$dialogSpec = dialogSpec;
        this.$onRefresh = function0;
        this.$onShowSelected = function1;
        this.$onFollowClick = function12;
        this.$onPlayClick = function13;
        this.$onLikeClick = function14;
        this.$onViewPodcastClick = function15;
        this.$onShareClick = function16;
        this.$onSubscribeClick = function02;
        this.$onViewSubscriptions = function03;
        this.$onViewSettings = function04;
        this.$onViewLibraryClick = function05;
        this.$onItemClick = function17;
        // The first boolean is the loading flag. z2, z3 and z4 map to showSnackbar,
        // hasSubscriptions and isPlaying, in that order.
        this.$isLoading = z;
        this.$onShowMoreClick = function06;
        this.$onLoginClick = function07;
        this.$onViewTracklistClick = function18;
        this.$onEpisodeClick = function19;
        this.$playerState = station;
        this.$showSnackbar = z2;
        this.$snackbar = snackbar;
        this.$hasSubscriptions = z3;
        this.$isPlaying = z4;
        this.$onBackClick = function08;
        this.$onDismissClick = function09;
        this.$content = function2;
        this.$onFilterChanged = function110;
        this.$onDismissTooltip = function010;
        this.$onPageChanged = function111;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$changed2 = i3;
        this.$$changed3 = i4;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Re-runs the content composable with the captured arguments on recomposition.
        ForYouScreenKt.ForYouContent(this.$scrollState, this.$snackbarHostState, this.$items, this.$shows, this.$dialogSpec, this.$onRefresh, this.$onShowSelected, this.$onFollowClick, this.$onPlayClick, this.$onLikeClick, this.$onViewPodcastClick, this.$onShareClick, this.$onSubscribeClick, this.$onViewSubscriptions, this.$onViewSettings, this.$onViewLibraryClick, this.$onItemClick, this.$isLoading, this.$onShowMoreClick, this.$onLoginClick, this.$onViewTracklistClick, this.$onEpisodeClick, this.$playerState, this.$showSnackbar, this.$snackbar, this.$hasSubscriptions, this.$isPlaying, this.$onBackClick, this.$onDismissClick, this.$content, this.$onFilterChanged, this.$onDismissTooltip, this.$onPageChanged, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed2), RecomposeScopeImplKt.updateChangedFlags(this.$$changed3));
        return Unit.INSTANCE;
    }
}
