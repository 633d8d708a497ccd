/*
 * Dispatches one composable call chosen by screenIndex: the on-air and on-demand episode screens,
 * the main screen, the podcast episode screen, search, a calendar spinner, a hero collection card
 * or a show carousel. The constructors fill five Object slots plus two flag words. invoke casts
 * each slot to whatever the chosen callee needs, so a slot's name does not always describe what it
 * holds. Every branch ORs bit 0x1 into changedFlags, passes the result through updateChangedFlags,
 * forwards defaultFlags unchanged and returns Unit.
 */
package com.cyrolio.audio.ui.episode;

import android.content.Intent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.c0_2;

import com.cyrolio.audio.ui.BaseEpisodeScreenViewModel;
import com.cyrolio.audio.ui.main.MainScreenKt;
import com.cyrolio.audio.ui.main.MainScreenViewModel;
import com.cyrolio.audio.ui.main.marketing.EmailMarketingSheetViewModel;
import com.cyrolio.audio.ui.podcasts.PodcastEpisodeScreenKt;
import com.cyrolio.audio.ui.podcasts.PodcastEpisodeViewModel;
import com.cyrolio.audio.ui.search.SearchScreenKt;
import com.cyrolio.audio.ui.search.SearchViewModel;
import com.cyrolio.design.component.ShowCarouselKt;
import com.cyrolio.design.component.CalendarSpinnerDate;
import com.cyrolio.design.component.CalendarKt;
import com.cyrolio.design.component.HeroCollections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class EpisodeScreenRouter implements Function2 {
    /**
     * 0 on-air, 1 on-demand, 2 main, 3 podcast episode, 4 search, 5 calendar spinner and 6 hero
     * card; any other value falls to the show carousel.
     */
    public final int screenIndex;
    /**
     * Holds the view model for cases 0, 1, 3 and 4, a String for case 2, a CalendarSpinnerDate for
     * case 5, a UiState for case 6 and a Modifier for the default branch.
     */
    public final Object viewModel;

    public final Object onAction;
    public final Object onSecondaryAction;
    public final Object onNavigate;
    public final Object onTertiaryAction;
    public final int changedFlags;
    /**
     * Forwarded untouched as the callee's last int argument in every branch.
     */
    public final int defaultFlags;

    /**
     * Its slot order fits cases 0 and 1, where invoke narrows the base view model to the on-air or
     * on-demand subtype, so screenIndex must agree with the view model's real class or the cast
     * fails.
     */
    public EpisodeScreenRouter(BaseEpisodeScreenViewModel viewModel, Function0 onAction, Function1 onNavigate, Function0 onSecondaryAction, Function0 onTertiaryAction, int changedFlags, int defaultFlags, int screenIndex) {
        this.screenIndex = screenIndex;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.onNavigate = onNavigate;
        this.onSecondaryAction = onSecondaryAction;
        this.onTertiaryAction = onTertiaryAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes screenIndex to 4; all four callbacks are Function1, and each lands in the search
     * call's slot of the same name.
     */
    public EpisodeScreenRouter(SearchViewModel viewModel, Function1 onNavigate, Function1 onAction, Function1 onSecondaryAction, Function1 onTertiaryAction, int changedFlags, int defaultFlags) {
        this.screenIndex = 4;
        this.viewModel = viewModel;
        this.onNavigate = onNavigate;
        this.onAction = onAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onTertiaryAction = onTertiaryAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes screenIndex to 3; the slots match the podcast episode call, with two Function1 and two
     * Function0 callbacks.
     */
    public EpisodeScreenRouter(PodcastEpisodeViewModel viewModel, Function1 onNavigate, Function1 onTertiaryAction, Function0 onAction, Function0 onSecondaryAction, int changedFlags, int defaultFlags) {
        this.screenIndex = 3;
        this.viewModel = viewModel;
        this.onNavigate = onNavigate;
        this.onTertiaryAction = onTertiaryAction;
        this.onAction = onAction;
        this.onSecondaryAction = onSecondaryAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Its argument order (view model, secondary, tertiary, navigate, action) matches the calls in
     * case 6 and the default branch, where the action slot is the Function0.
     */
    public EpisodeScreenRouter(Object viewModel, Object onSecondaryAction, Object onTertiaryAction, Object onNavigate, Function0 onAction, int changedFlags, int defaultFlags, int screenIndex) {
        this.screenIndex = screenIndex;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onNavigate = onNavigate;
        this.onTertiaryAction = onTertiaryAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Its argument order (view model, action, secondary, tertiary, navigate) matches the calls in
     * cases 2 and 5, whose slots hold values such as a String, Intent, Modifier or
     * CalendarSpinnerDate rather than callbacks.
     */
    public EpisodeScreenRouter(Object viewModel, Object onAction, Object onSecondaryAction, Object onTertiaryAction, Object onNavigate, int changedFlags, int defaultFlags, int screenIndex) {
        this.screenIndex = screenIndex;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onNavigate = onNavigate;
        this.onTertiaryAction = onTertiaryAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.screenIndex) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0x1 is set before updateChangedFlags in every branch, so a changedFlags of 0
                // reaches the callee as updateChangedFlags(1).
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // The cast selects the on-air subtype, and a router holding another view model
                // fails here.
                EpisodeScreenKt.EpisodeOnAirScreen((EpisodeOnAirViewModel) viewModel, (Function0) onAction, (Function1) onNavigate, (Function0) onSecondaryAction, (Function0) onTertiaryAction, composer, flags, defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // The cast selects the on-demand subtype, and a router holding another view model
                // fails here.
                EpisodeScreenKt.EpisodeOnDemandScreen((EpisodeOnDemandViewModel) viewModel, (Function0) onAction, (Function1) onNavigate, (Function0) onSecondaryAction, (Function0) onTertiaryAction, composer, flags, defaultFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // Here the slots carry a String, an Intent, two view models and a c0_2 in the
                // callee's order, not callbacks.
                MainScreenKt.MainScreen((String) viewModel, (Intent) onAction, (MainScreenViewModel) onSecondaryAction, (EmailMarketingSheetViewModel) onTertiaryAction, (c0_2) onNavigate, composer, flags, defaultFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // The tertiary slot is a Function1, while the action and secondary slots are
                // Function0, matching the podcast constructor's slot types.
                PodcastEpisodeScreenKt.PodcastEpisodeScreen((PodcastEpisodeViewModel) viewModel, (Function1) onNavigate, (Function1) onTertiaryAction, (Function0) onAction, (Function0) onSecondaryAction, composer, flags, defaultFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                SearchScreenKt.SearchScreen((SearchViewModel) viewModel, (Function1) onNavigate, (Function1) onAction, (Function1) onSecondaryAction, (Function1) onTertiaryAction, composer, flags, defaultFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // The viewModel, secondary and tertiary slots all hold CalendarSpinnerDate values,
                // onAction holds a Modifier, and onNavigate is the only callback.
                CalendarKt.CalendarSpinner((CalendarSpinnerDate) viewModel, (Modifier) onAction, (CalendarSpinnerDate) onSecondaryAction, (CalendarSpinnerDate) onTertiaryAction, (Function1) onNavigate, composer, flags, defaultFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // The slot named onSecondaryAction holds the Modifier, two String slots follow,
                // and onAction is the only callback.
                HeroCollections.HeroCollectionCard((com.cyrolio.design.util.UiState) viewModel, (Modifier) onSecondaryAction, (String) onTertiaryAction, (String) onNavigate, (Function0) onAction, composer, flags, defaultFlags);
                return Unit.INSTANCE;
            }
            // Catches 7 and every other unmatched index, so an out-of-range screenIndex renders a
            // show carousel instead of failing at the switch.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
                // The slots supply a Modifier, a String, a List, a Function2 and a Function0, in
                // that order.
                ShowCarouselKt.ShowCarousel((Modifier) viewModel, (String) onSecondaryAction, (List) onTertiaryAction, (Function2) onNavigate, (Function0) onAction, composer, flags, defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
