/*
 * Replays one of sixteen composables after a Compose restart, chosen by variant: library empty
 * state, navigation root, onboarding, on-demand, podcast, settings, show, progress, tag grid,
 * error and on-air track. Four untyped slots and two ints hold each call's arguments. Every
 * constructor places its values in the slots that the matching switch case later casts back. Slot
 * names do not follow parameter order, and most cases treat firstInt as the changed mask and
 * secondInt as defaults. Cases 8 and 14 swap those two roles.
 */
package com.cyrolio.audio.ui.mylibrary;

import android.content.Intent;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.j1_2;
import androidx.navigation.c0_2;
import androidx.paging.compose.LazyPagingItems;

import com.cyrolio.audio.ui.navigation.RootNavGraphKt;
import com.cyrolio.audio.ui.navigation.RootNavGraphViewModel;
import com.cyrolio.audio.ui.navigation.ScrollToTopViewModel;
import com.cyrolio.audio.ui.onboarding.FailureScreenKt;
import com.cyrolio.audio.ui.onboarding.FailureViewModel;
import com.cyrolio.audio.ui.onboarding.OnboardingGenresScreenKt;
import com.cyrolio.audio.ui.onboarding.OnboardingGenresViewModel;
import com.cyrolio.audio.ui.onboarding.OnboardingStationsScreenKt;
import com.cyrolio.audio.ui.onboarding.OnboardingStationsViewModel;
import com.cyrolio.audio.ui.onboarding.PostcodePromptScreenKt;
import com.cyrolio.audio.ui.onboarding.PostcodePromptViewModel;
import com.cyrolio.audio.ui.ondemand.OnDemandScreenKt;
import com.cyrolio.audio.ui.ondemand.OnDemandViewModel;
import com.cyrolio.audio.ui.podcasts.PodcastShowScreenKt;
import com.cyrolio.audio.ui.podcasts.PodcastShowViewModel;
import com.cyrolio.audio.ui.podcasts.PodcastShowsScreenKt;
import com.cyrolio.audio.ui.settings.marketingpreferences.MarketingPreferencesScreenKt;
import com.cyrolio.audio.ui.settings.marketingpreferences.MarketingPreferencesViewModel;
import com.cyrolio.audio.ui.settings.preferences.PreferencesScreenKt;
import com.cyrolio.audio.ui.settings.preferences.PreferencesViewModel;
import com.cyrolio.audio.ui.show.ShowScreenKt;
import com.cyrolio.audio.ui.show.ShowViewModel;
import com.cyrolio.design.component.EpisodeProgressKt;
import com.cyrolio.design.component.PlaybackProgress;
import com.cyrolio.design.component.Snackbar;
import com.cyrolio.design.component.TagBoxGridCollectionKt;
import com.cyrolio.design.util.UiState;

import app.errors.ErrorScreenKt;
import app.ui.foryou.ForYouOnAirComposablesKt;

import ft.z_2;

// Restart lambda shared by several composables; variant selects which one is invoked again.
public final class ScreenRouteContent implements ut.p_2 {

    /**
     * Selects the switch case in invoke. Case numbers 0 through 14 each name one composable, and
     * every other value, including 15, falls to the on-air track call.
     */
    public final int variant;

    /**
     * Holds the first object argument for most cases, such as a view model, BoxScope,
     * LazyListState or PlaybackProgress, depending on variant.
     */
    public final Object firstArg;

    /**
     * Changed mask for every case except 8 and 14. In those two it is a real int argument, and
     * secondInt becomes the mask.
     */
    public final int firstInt;

    /**
     * In the cases that take a Modifier (0, 1, 9, 12, 13 and the default), the Modifier is held
     * here.
     */
    public final Object secondArg;

    /**
     * Its meaning depends on the case, for example LibraryEntityType in case 0, a Long position in
     * case 12 and a UiState in case 13.
     */
    public final Object thirdArg;

    /**
     * Often holds an action, though case 6 casts it as a handler and case 12 casts it as a Dp.
     */
    public final Object fourthArg;

    /**
     * Default-parameter mask in most cases. In cases 8 and 14 it is the changed mask instead, and
     * no defaults mask is passed.
     */
    public final int secondInt;

    /**
     * Generic constructor. The caller must pick a variant whose case casts each slot to the type
     * supplied here, or invoke fails with a ClassCastException.
     */
    public ScreenRouteContent(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int firstInt, int secondInt, int variant) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Fixed to variant 8. Here firstInt is PodcastGrid's own int argument, not a mask, and
     * secondInt is its changed mask.
     */
    public ScreenRouteContent(LazyListState listState, int firstInt, LazyPagingItems firstItems, LazyPagingItems secondItems, ut.p_2 content, int secondInt) {
        this.variant = 8;
        this.firstArg = listState;
        this.firstInt = firstInt;
        this.secondArg = firstItems;
        this.thirdArg = secondItems;
        this.fourthArg = content;
        this.secondInt = secondInt;
    }

    /**
     * Always puts the Modifier in secondArg, which is where cases 0, 1, 9, 12, 13 and the default
     * read it.
     */
    public ScreenRouteContent(Modifier modifier, Object firstArg, Object thirdArg, ut.l_2 fourthArg, int firstInt, int secondInt, int variant) {
        this.variant = variant;
        this.secondArg = modifier;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Each case casts the slots back, ORs the forced bit into the mask it uses and calls its
     * composable. Example: firstInt 6 becomes 7 before updateChangedFlags.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        int firstInt = this.firstInt;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(firstInt | 1);
                LibraryEntityType entityType = (LibraryEntityType) this.thirdArg;
                ut.a_2 onExploreClick = (ut.a_2) this.fourthArg;
                int defaults = this.secondInt;
                // The argument order here follows the slot names, so firstArg is the BoxScope
                // receiver and secondArg is the Modifier.
                MyLibraryEmptyStateKt.EmptyLibraryContent((BoxScope) this.firstArg, (Modifier) this.secondArg, entityType, onExploreClick, composer, changedFlags, defaults);
                return z_2.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(firstInt | 1);
                RootNavGraphKt.RootNavGraph((Intent) this.firstArg, (Modifier) this.secondArg, (RootNavGraphViewModel) this.thirdArg, (c0_2) this.fourthArg, composer, changedFlags, this.secondInt);
                return z_2.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(firstInt | 1);
                // fourthArg is passed before thirdArg, so the slot names do not reflect
                // FailureScreen's parameter order.
                FailureScreenKt.FailureScreen((FailureViewModel) this.firstArg, (ut.l_2) this.secondArg, (ut.a_2) this.fourthArg, (ut.a_2) this.thirdArg, composer, changedFlags, this.secondInt);
                return z_2.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(firstInt | 1);
                // Cases 3, 4 and 5 read the same slot layout, with the action in fourthArg passed
                // second.
                OnboardingGenresScreenKt.OnboardingGenresScreen((OnboardingGenresViewModel) this.firstArg, (ut.a_2) this.fourthArg, (ut.a_2) this.secondArg, (ut.l_2) this.thirdArg, composer, changedFlags, this.secondInt);
                return z_2.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(firstInt | 1);
                OnboardingStationsScreenKt.OnboardingStationsScreen((OnboardingStationsViewModel) this.firstArg, (ut.a_2) this.fourthArg, (ut.a_2) this.secondArg, (ut.l_2) this.thirdArg, composer, changedFlags, this.secondInt);
                return z_2.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(firstInt | 1);
                PostcodePromptScreenKt.PostcodePromptScreen((PostcodePromptViewModel) this.firstArg, (ut.a_2) this.fourthArg, (ut.a_2) this.secondArg, (ut.a_2) this.thirdArg, composer, changedFlags, this.secondInt);
                return z_2.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(firstInt | 1);
                OnDemandScreenKt.OnDemandScreen((OnDemandViewModel) this.firstArg, (ScrollToTopViewModel) this.secondArg, (ut.l_2) this.thirdArg, (ut.l_2) this.fourthArg, composer, changedFlags, this.secondInt);
                return z_2.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(firstInt | 1);
                PodcastShowScreenKt.PodcastShowScreen((PodcastShowViewModel) this.firstArg, (ut.l_2) this.secondArg, (ut.a_2) this.fourthArg, (ut.a_2) this.thirdArg, composer, changedFlags, this.secondInt);
                return z_2.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Unlike the other cases, the forced bit goes onto secondInt. Example: secondInt 4
                // gives updateChangedFlags(5), while firstInt passes through untouched as
                // PodcastGrid's int argument.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                // No defaults mask is passed, so the composable takes only a changed mask.
                PodcastShowsScreenKt.PodcastGrid((LazyListState) this.firstArg, firstInt, (LazyPagingItems) this.secondArg, (LazyPagingItems) this.thirdArg, (ut.p_2) this.fourthArg, composer, changedFlags);
                return z_2.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(firstInt | 1);
                // The Modifier in secondArg comes first and the data object in firstArg second,
                // the reverse of the slot order.
                MarketingPreferencesScreenKt.MarketingPreferenceRow((Modifier) this.secondArg, (MarketingPreferencesViewModel.MarketingPreferenceData) this.firstArg, (ut.l_2) this.thirdArg, (ut.l_2) this.fourthArg, composer, changedFlags, this.secondInt);
                return z_2.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(firstInt | 1);
                PreferencesScreenKt.PreferencesScreen((Snackbar) this.firstArg, (ut.l_2) this.secondArg, (PreferencesViewModel) this.thirdArg, (ut.a_2) this.fourthArg, composer, changedFlags, this.secondInt);
                return z_2.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(firstInt | 1);
                ShowScreenKt.ShowScreen((ShowViewModel) this.firstArg, (ut.a_2) this.fourthArg, (ut.l_2) this.secondArg, (ut.a_2) this.thirdArg, composer, changedFlags, this.secondInt);
                return z_2.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(firstInt | 1);
                // Built by the variant 12 constructor, which puts the position in thirdArg and the
                // Dp in fourthArg.
                EpisodeProgressKt.EpisodeProgress_IColEu4((PlaybackProgress) this.firstArg, (Long) this.thirdArg, (Modifier) this.secondArg, (Dp) this.fourthArg, composer, changedFlags, this.secondInt);
                return z_2.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(firstInt | 1);
                TagBoxGridCollectionKt.TagBoxGridCollection((Modifier) this.secondArg, (LazyListState) this.firstArg, (UiState) this.thirdArg, (ut.l_2) this.fourthArg, composer, changedFlags, this.secondInt);
                return z_2.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // As in case 8, secondInt supplies the changed mask, and firstInt is
                // ErrorContent's fifth argument.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                ErrorScreenKt.ErrorContent((ut.a_2) this.fourthArg, (String) this.firstArg, (String) this.secondArg, (String) this.thirdArg, firstInt, composer, changedFlags);
                return z_2.INSTANCE;
            }
            // Reached by variant 15 from the three-string constructor, and by any variant without
            // its own case.
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(firstInt | 1);
                ForYouOnAirComposablesKt.ForYouOnAirEpisodeTrack((String) this.firstArg, (String) this.thirdArg, (String) this.fourthArg, (Modifier) this.secondArg, composer, changedFlags, this.secondInt);
                return z_2.INSTANCE;
            }
        }
    }

    /**
     * Fixed to variant 15. The three strings go to firstArg, thirdArg and fourthArg, matching the
     * default case's casts.
     */
    public ScreenRouteContent(String firstText, String secondText, String thirdText, Modifier modifier, int firstInt, int secondInt) {
        this.variant = 15;
        this.firstArg = firstText;
        this.thirdArg = secondText;
        this.fourthArg = thirdText;
        this.secondArg = modifier;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Fixed to variant 14. firstInt is stored as ErrorContent's int argument and secondInt as its
     * changed mask.
     */
    public ScreenRouteContent(ut.a_2 action, String firstText, String secondText, String thirdText, int firstInt, int secondInt) {
        this.variant = 14;
        this.fourthArg = action;
        this.firstArg = firstText;
        this.secondArg = secondText;
        this.thirdArg = thirdText;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Fixed to variant 12. The slots used here are the ones case 12 casts as PlaybackProgress,
     * Long, Modifier and Dp.
     */
    public ScreenRouteContent(PlaybackProgress playbackProgress, Long position, Modifier modifier, Dp dp, int firstInt, int secondInt) {
        this.variant = 12;
        this.firstArg = playbackProgress;
        this.thirdArg = position;
        this.secondArg = modifier;
        this.fourthArg = dp;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Stores the viewModel value in firstArg and the action in fourthArg. The case chosen by
     * variant casts secondArg and thirdArg back to its own parameter types.
     */
    public ScreenRouteContent(j1_2 viewModel, ut.a_2 fourthArg, ft.f_2 secondArg, ft.f_2 thirdArg, int firstInt, int secondInt, int variant) {
        this.variant = variant;
        this.firstArg = viewModel;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Its slot types line up with the casts in cases 2, 7 and 11: a handler in secondArg and
     * actions in thirdArg and fourthArg.
     */
    public ScreenRouteContent(j1_2 viewModel, ut.l_2 secondArg, ut.a_2 fourthArg, ut.a_2 thirdArg, int firstInt, int secondInt, int variant) {
        this.variant = variant;
        this.firstArg = viewModel;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }
}
