/*
 * Re-enters one of twelve screen-level composables after recomposition. Arguments are captured in
 * three untyped slots, alongside the changed and default flag words. invoke casts the slots to the
 * types the chosen target expects, so a slot holding the wrong type fails there with
 * ClassCastException. Calls do not always read the slots as first, second, third: several targets
 * take thirdArg as their second parameter, and the two constructors accept the slots in those two
 * orders. Both flag words go to every call, and only changed is adjusted.
 */
package com.cyrolio.audio.ui.collection;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.cyrolio.audio.ui.main.MaxiPlayerKtKt;
import com.cyrolio.audio.ui.main.sleeptimer.SleepTimerButtonKtKt;
import com.cyrolio.audio.ui.main.sleeptimer.SleepTimerModalKt;
import com.cyrolio.audio.ui.main.sleeptimer.SleepTimerViewModel;
import com.cyrolio.audio.ui.navigation.OnBoardingViewModel;
import com.cyrolio.audio.ui.navigation.OnboardingNavGraphKt;
import com.cyrolio.audio.ui.navigation.ScrollToTopViewModel;
import com.cyrolio.audio.ui.onair.OnAirScreenKt;
import com.cyrolio.audio.ui.onair.OnAirViewModel;
import com.cyrolio.audio.ui.podcasts.PodcastShowsScreenKt;
import com.cyrolio.audio.ui.podcasts.PodcastShowsViewModel;
import com.cyrolio.audio.ui.registration.DateOfBirthScreenKt;
import com.cyrolio.audio.ui.registration.DateOfBirthViewModel;
import com.cyrolio.audio.ui.registration.GenderScreenKt;
import com.cyrolio.audio.ui.registration.GenderViewModel;
import com.cyrolio.audio.ui.settings.regionsettings.RegionSettingsScreenKt;
import com.cyrolio.audio.ui.settings.regionsettings.RegionSettingsViewModel;
import com.cyrolio.design.component.Background;
import com.cyrolio.design.component.NowPlayingBoxKtKt;

import app.ui.foryou.EpisodeItem;
import app.ui.foryou.ForYouEpisodeCardKtKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

/** Shared restart lambda for screen composables; {@code classId} selects the target. */
public final class ScreenContentLambda implements Function2 {
    /**
     * Values 0 to 10 select named cases; every other value renders ForYouEpisodeCard through the
     * default branch.
     */
    public final int classId;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int changed;
    /**
     * Forwarded unchanged as the last argument of every target, unlike changed, which is
     * recomputed on each invoke.
     */
    public final int defaultFlags;

    /**
     * Positional order firstArg, secondArg, thirdArg matches the call order of cases 0, 1, 4, 7,
     * 8, 9 and 10, e.g. classId 7 passes them to DateOfBirthScreen as view model and then two
     * Function0 values.
     */
    public ScreenContentLambda(int changed, Object firstArg, int defaultFlags, Object secondArg, int classId, Object thirdArg) {
        this.classId = classId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    // The trailing boolean only tells this overload apart from the other constructor.
    public ScreenContentLambda(Object firstArg, Object thirdArg, Object secondArg, int changed, int defaultFlags, int classId, boolean overloadMarker) {
        // Positional order firstArg, thirdArg, secondArg matches cases 2, 3, 5, 6 and the default,
        // which all pass thirdArg before secondArg.
        this.classId = classId;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Unboxes and ignores the incoming flags; each branch sets bit 0 of the stored changed value
     * and passes it through updateChangedFlags before the call.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.classId) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // firstArg must be the CollectionScreenViewModel, secondArg a Function0 and
                // thirdArg a Function1.
                CollectionScreenKt.CollectionScreen((CollectionScreenViewModel) this.firstArg, (Function0) this.secondArg, (Function1) this.thirdArg, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MaxiPlayerKtKt.MaxiPlayerOptionsMenu((Modifier) this.firstArg, (List) this.secondArg, (Function1) this.thirdArg, composer, updateChangedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // thirdArg holds the SleepTimerViewModel and secondArg the Function0, so filling
                // these slots in the first constructor's order would cast a Function0 to the view
                // model and throw.
                SleepTimerButtonKtKt.SleepTimerButton((Modifier) this.firstArg, (SleepTimerViewModel) this.thirdArg, (Function0) this.secondArg, composer, updateChangedFlags3, this.defaultFlags);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SleepTimerModalKt.SleepTimerModal((SleepTimerViewModel) this.firstArg, (PaddingValues) this.thirdArg, (Function0) this.secondArg, composer, updateChangedFlags4, this.defaultFlags);
                return Unit.INSTANCE;
            case 4:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The only target here that takes a NavHostController, read from thirdArg.
                OnboardingNavGraphKt.OnboardingNavGraph((Modifier) this.firstArg, (OnBoardingViewModel) this.secondArg, (NavHostController) this.thirdArg, composer, updateChangedFlags5, this.defaultFlags);
                return Unit.INSTANCE;
            case 5:
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OnAirScreenKt.OnAirScreen((OnAirViewModel) this.firstArg, (ScrollToTopViewModel) this.thirdArg, (Function0) this.secondArg, composer, updateChangedFlags6, this.defaultFlags);
                return Unit.INSTANCE;
            case 6:
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // thirdArg is the Function1 and secondArg the ScrollToTopViewModel here, the
                // reverse of case 5, where thirdArg is the ScrollToTopViewModel.
                PodcastShowsScreenKt.PodcastShowsScreen((PodcastShowsViewModel) this.firstArg, (Function1) this.thirdArg, (ScrollToTopViewModel) this.secondArg, composer, updateChangedFlags7, this.defaultFlags);
                return Unit.INSTANCE;
            case 7:
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DateOfBirthScreenKt.DateOfBirthScreen((DateOfBirthViewModel) this.firstArg, (Function0) this.secondArg, (Function0) this.thirdArg, composer, updateChangedFlags8, this.defaultFlags);
                return Unit.INSTANCE;
            case 8:
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GenderScreenKt.GenderScreen((GenderViewModel) this.firstArg, (Function0) this.secondArg, (Function0) this.thirdArg, composer, updateChangedFlags9, this.defaultFlags);
                return Unit.INSTANCE;
            case 9:
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RegionSettingsScreenKt.RegionSettingsScreen((RegionSettingsViewModel) this.firstArg, (Function0) this.secondArg, (Function0) this.thirdArg, composer, updateChangedFlags10, this.defaultFlags);
                return Unit.INSTANCE;
            case 10:
                int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The two Modifier arguments come from firstArg and secondArg in that order, and
                // thirdArg supplies the Background.
                NowPlayingBoxKtKt.NowPlayingBox((Modifier) this.firstArg, (Modifier) this.secondArg, (Background) this.thirdArg, composer, updateChangedFlags11, this.defaultFlags);
                return Unit.INSTANCE;
            // Reached by any classId outside 0 to 10, e.g. 11, 12 or -1, each casting firstArg to
            // EpisodeItem.PlayableEpisode.
            default:
                int updateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ForYouEpisodeCardKtKt.ForYouEpisodeCard((EpisodeItem.PlayableEpisode) this.firstArg, (Modifier) this.thirdArg, (Function0) this.secondArg, composer, updateChangedFlags12, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
