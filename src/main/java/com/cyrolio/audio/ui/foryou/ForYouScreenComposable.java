package com.cyrolio.audio.ui.foryou;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.audio.ui.navigation.ScrollToTopViewModel;
import com.cyrolio.design.component.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for ForYouScreen. It keeps both view models, the tooltip state and twelve
 * callbacks so the call can run again with identical arguments.
 */
public final class ForYouScreenComposable implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final Snackbar $snackbar;
    public final TooltipState $snackbarHostState;
    public final Function0 $onBackClick;
    public final Function0 $onDismissClick;
    public final Function1 $onEpisodeClick;
    public final Function1 $onFilterChanged;
    public final Function0 $onLoginClick;
    public final Function1 $onPlayClick;
    public final Function0 $onRefresh;
    public final Function1 $onShowClick;
    public final Function1 $onSubscribeCLick;
    public final Function0 $onViewSettings;
    public final Function1 $onViewPodcastClick;
    public final Function1 $onViewTracklistClick;
    public final ForYouViewModel $this_with;
    public final ScrollToTopViewModel $vm;

    /**
     * Callbacks are matched by position: six Function1, then four Function0, then onFilterChanged
     * and onDismissClick. This order must follow ForYouScreen's parameter list.
     */
    public ForYouScreenComposable(ForYouViewModel forYouViewModel, ScrollToTopViewModel scrollToTopViewModel, TooltipState snackbarHostState, Snackbar snackbar, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function1 function17, Function0 function05, int changed, int changed1, int defaultFlags) {
        this.$this_with = forYouViewModel;
        this.$vm = scrollToTopViewModel;
        this.$snackbarHostState = snackbarHostState;
        this.$snackbar = snackbar;
        this.$onShowClick = function1;
        this.$onEpisodeClick = function12;
        this.$onViewTracklistClick = function13;
        this.$onViewPodcastClick = function14;
        this.$onPlayClick = function15;
        this.$onSubscribeCLick = function16;
        this.$onRefresh = function0;
        this.$onLoginClick = function02;
        this.$onBackClick = function03;
        this.$onViewSettings = function04;
        this.$onFilterChanged = function17;
        this.$onDismissClick = function05;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Only the first change word gets the force bit, and the second is only normalised. The
        // default mask is passed unchanged because it lists defaulted arguments, not changes.
        ForYouScreenKt.ForYouScreen(this.$this_with, this.$vm, this.$snackbarHostState, this.$snackbar, this.$onShowClick, this.$onEpisodeClick, this.$onViewTracklistClick, this.$onViewPodcastClick, this.$onPlayClick, this.$onSubscribeCLick, this.$onRefresh, this.$onLoginClick, this.$onBackClick, this.$onViewSettings, this.$onFilterChanged, this.$onDismissClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
