/*
 * Holds two objects and two int values, and when invoked with a Composer calls one of twenty-four
 * screens or components selected by $r8$classId. Ids 0 to 22 each have a branch, and any other id
 * falls to the default branch, which renders BatterySettingsScreen. Most branches treat $$changed
 * as the flags to refresh and pass $$changed1 through unchanged as a fifth argument. Cases 4 and 5
 * swap those roles, using $$changed1 as the flags and passing $$changed as a leading int. Which of
 * p1 and p2 holds the view model also differs by branch, so the constructor arguments must follow
 * the order the chosen id expects.
 */
package com.cyrolio.audio.ui.analytics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cyrolio.audio.ui.debug.DebugDrawerViewModel;
import com.cyrolio.audio.ui.debug.DebugDrawerKt;
import com.cyrolio.audio.ui.favoritestations.FavouriteStationsScreenKt;
import com.cyrolio.audio.ui.favoritestations.FavouriteStationsViewModel;
import com.cyrolio.audio.ui.onboarding.EmailMarketingRegistrationScreenKt;
import com.cyrolio.audio.ui.onboarding.EmailMarketingRegistrationViewModel;
import com.cyrolio.audio.ui.podcasts.PodcastShowsScreenKt;
import com.cyrolio.audio.ui.podcasts.PodcastShowItem2;
import com.cyrolio.audio.ui.registration.CreatePasswordScreenKt;
import com.cyrolio.audio.ui.registration.CreatePasswordViewModel;
import com.cyrolio.audio.ui.registration.NameScreenKt;
import com.cyrolio.audio.ui.registration.NameViewModel;
import com.cyrolio.audio.ui.settings.account.ChangeDateOfBirthScreenKt;
import com.cyrolio.audio.ui.settings.account.ChangeDateOfBirthViewModel;
import com.cyrolio.audio.ui.settings.account.ChangeGenderScreenKt;
import com.cyrolio.audio.ui.settings.account.ChangeGenderViewModel;
import com.cyrolio.audio.ui.settings.account.ChangeNameScreenKt;
import com.cyrolio.audio.ui.settings.account.ChangeNameViewModel;
import com.cyrolio.audio.ui.settings.account.ChangePasswordScreenKtKt;
import com.cyrolio.audio.ui.settings.account.ChangePasswordViewModel;
import com.cyrolio.audio.ui.settings.account.ChangePostcodeScreenKt;
import com.cyrolio.audio.ui.settings.account.ChangePostcodeViewModel;
import com.cyrolio.audio.ui.settings.marketingpreferences.MarketingPreferencesScreenKt;
import com.cyrolio.audio.ui.settings.marketingpreferences.MarketingPreferencesViewModel;
import com.cyrolio.audio.ui.settings.preferences.ChangePreferencesScreenKt;
import com.cyrolio.audio.ui.settings.preferences.ChangePreferencesViewModel;
import com.cyrolio.audio.ui.settings.premium.PremiumScreensKt;
import com.cyrolio.audio.ui.settings.premium.PremiumViewModel;
import com.cyrolio.audio.ui.settings.premiumupsell.PremiumUpsellScreenKt;
import com.cyrolio.audio.ui.settings.premiumupsell.PremiumUpsellViewModel;
import com.cyrolio.audio.ui.settings.privacy.PrivacyScreenKt;
import com.cyrolio.audio.ui.settings.privacy.PrivacyViewModel;
import com.cyrolio.design.component.BenefitSectionKt;
import com.cyrolio.design.component.GradientType;
import com.cyrolio.design.component.ReportPodcastSectionKtKt;
import com.cyrolio.design.component.GradientBackgroundKt;
import com.cyrolio.design.component.DynamicThemeComponentsKt;
import com.cyrolio.design.component.EpisodeListItemKtKt;
import com.cyrolio.design.util.UiState;
import com.cyrolio.domain.TrackedScreen;

import kotlin.Unit;

import java.util.List;

import battery.BatterySettingsScreenKtKt;
import battery.BatteryViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that re-invokes one of several screens, selected by class id.
 */
public final class AnalyticsLambdaWrapper implements Function2 {
    /**
     * In most branches, the value ORed with 1 and refreshed through updateChangedFlags. In cases 4
     * and 5 it is instead passed unchanged as the first argument of PodcastRow or
     * FeaturedPodcasts.
     */
    public final int $$changed;
    /**
     * Passed unchanged as the fifth argument in every branch except 4 and 5, where it is the value
     * ORed with 1 and turned into the flags.
     */
    public final int $$changed1;
    /**
     * Chooses the branch in invoke. Neither constructor checks it, so any id outside 0 to 22
     * selects the battery settings screen.
     */
    public final int $r8$classId;

    /**
     * First payload: a view model in cases 1 to 3, 6, 7, 14 to 16 and the default; a callback in 8
     * to 13, 17 and 19; a TrackedScreen in 0; a podcast item in 4 and 5; a Modifier in 18, 20 and
     * 21; and a UiState in 22.
     */
    public final Object p1;

    /**
     * Second payload: the view model in cases 0, 8 to 13 and 17; a List, Modifier or GradientType
     * in cases 18 to 20; and a callback in the remaining branches.
     */
    public final Object p2;

    /**
     * Overload whose parameter types fit cases 4 and 5, which read p1 as a PodcastShowItem2 nested
     * type and p2 as a Function2. It assigns the fields exactly as the general constructor does,
     * so the id still decides the branch. Java picks it over the Object overload whenever the
     * arguments are statically those types.
     */
    public AnalyticsLambdaWrapper(int changed, PodcastShowItem2 podcastShowItem2, Function2 function2, int changed1, int classId) {
        this.$r8$classId = classId;
        this.p1 = podcastShowItem2;
        this.p2 = function2;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    /**
     * General constructor: arguments go flags, p1, p2, second int, id. For example, (3, row,
     * content, 6, 4) through either constructor later calls PodcastRow(3, row, content, composer,
     * updateChangedFlags(7)), because case 4 ORs 1 into 6 and passes 3 through.
     */
    public AnalyticsLambdaWrapper(int changed, Object obj, Object obj2, int changed1, int classId) {
        this.$r8$classId = classId;
        this.p1 = obj;
        this.p2 = obj2;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // A stored $$changed of 0 becomes updateChangedFlags(1), and 6 becomes
                // updateChangedFlags(7). Every branch except 4 and 5 starts this way.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // The TrackedScreen comes first and the AnalyticsViewModel second, so the caller
                // must store them in that order.
                TrackScreenKt.TrackScreen((TrackedScreen) this.p1, (AnalyticsViewModel) this.p2, composer, updateChangedFlags, this.$$changed1);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                DebugDrawerKt.DebugDrawer((DebugDrawerViewModel) this.p1, (Function2) this.p2, composer2, updateChangedFlags2, this.$$changed1);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FavouriteStationsScreenKt.FavouriteStationsScreen((FavouriteStationsViewModel) this.p1, (Function1) this.p2, composer3, updateChangedFlags3, this.$$changed1);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                EmailMarketingRegistrationScreenKt.EmailMarketingRegistrationScreen((EmailMarketingRegistrationViewModel) this.p1, (Function0) this.p2, composer4, updateChangedFlags4, this.$$changed1);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The roles of the two ints are reversed here: $$changed1 supplies the flags, and
                // $$changed is the plain int that PodcastRow takes before the row.
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1);
                PodcastShowsScreenKt.PodcastRow(this.$$changed, (PodcastShowItem2.PodcastShowRow) this.p1, (Function2) this.p2, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1);
                // Same reversed use of the two ints as case 4, with p1 read as a FeaturedPodcasts
                // item.
                PodcastShowsScreenKt.FeaturedPodcasts(this.$$changed, (PodcastShowItem2.FeaturedPodcasts) this.p1, (Function2) this.p2, composer6, updateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CreatePasswordScreenKt.CreatePasswordScreen((CreatePasswordViewModel) this.p1, (Function0) this.p2, composer7, updateChangedFlags7, this.$$changed1);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                NameScreenKt.NameScreen((NameViewModel) this.p1, (Function0) this.p2, composer8, updateChangedFlags8, this.$$changed1);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Cases 8 to 13 read the callback from p1 and the view model from p2, the reverse
                // of the registration screens in cases 6 and 7, so construction for these ids must
                // follow that order.
                ChangeDateOfBirthScreenKt.ChangeDateOfBirthScreen((Function1) this.p1, (ChangeDateOfBirthViewModel) this.p2, composer9, updateChangedFlags9, this.$$changed1);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ChangeGenderScreenKt.ChangeGenderScreen((Function1) this.p1, (ChangeGenderViewModel) this.p2, composer10, updateChangedFlags10, this.$$changed1);
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ChangeNameScreenKt.ChangeNameScreen((Function1) this.p1, (ChangeNameViewModel) this.p2, composer11, updateChangedFlags11, this.$$changed1);
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ChangePasswordScreenKtKt.ChangePasswordScreen((Function1) this.p1, (ChangePasswordViewModel) this.p2, composer12, updateChangedFlags12, this.$$changed1);
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags13 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ChangePostcodeScreenKt.ChangePostcodeScreen((Function1) this.p1, (ChangePostcodeViewModel) this.p2, composer13, updateChangedFlags13, this.$$changed1);
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags14 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MarketingPreferencesScreenKt.MarketingPreferencesScreen((Function1) this.p1, (MarketingPreferencesViewModel) this.p2, composer14, updateChangedFlags14, this.$$changed1);
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags15 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Case 14 returns to the view model in p1, but its callback is a Function1 rather
                // than the Function0 taken by the premium screens that follow.
                ChangePreferencesScreenKt.ChangePreferencesScreen((ChangePreferencesViewModel) this.p1, (Function1) this.p2, composer15, updateChangedFlags15, this.$$changed1);
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags16 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // The view model is in p1 and the Function0 callback in p2, the same layout as
                // cases 3, 6, 7 and 16 and the default case.
                PremiumScreensKt.PremiumScreen((PremiumViewModel) this.p1, (Function0) this.p2, composer16, updateChangedFlags16, this.$$changed1);
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags17 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PremiumUpsellScreenKt.PremiumUpsellScreen((PremiumUpsellViewModel) this.p1, (Function0) this.p2, composer17, updateChangedFlags17, this.$$changed1);
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags18 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // The privacy screen takes its Function0 from p1 and its view model from p2, the
                // reverse of the premium screens just before it.
                PrivacyScreenKt.PrivacyScreen((Function0) this.p1, (PrivacyViewModel) this.p2, composer18, updateChangedFlags18, this.$$changed1);
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags19 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Cases 18 to 22 render shared design components rather than screens, but they
                // pass the two ints the same way as the screen branches.
                BenefitSectionKt.BenefitSection((Modifier) this.p1, (List) this.p2, composer19, updateChangedFlags19, this.$$changed1);
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags20 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // This is the only component branch that takes a Function1 first and the Modifier
                // second.
                DynamicThemeComponentsKt.DynamicThemeAndroidView((Function1) this.p1, (Modifier) this.p2, composer20, updateChangedFlags20, this.$$changed1);
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags21 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                GradientBackgroundKt.Gradient((Modifier) this.p1, (GradientType) this.p2, composer21, updateChangedFlags21, this.$$changed1);
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags22 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ReportPodcastSectionKtKt.ReportPodcastSection((Modifier) this.p1, (Function0) this.p2, composer22, updateChangedFlags22, this.$$changed1);
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags23 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                EpisodeListItemKtKt.ShowEpisodeListItem((UiState) this.p1, (Function0) this.p2, composer23, updateChangedFlags23, this.$$changed1);
                return Unit.INSTANCE;
            // Reached by every id other than 0 to 22, including negative ones, so p1 must be a
            // BatteryViewModel or null, and p2 a Function0 or null.
            default:
                Composer composer24 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags24 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                BatterySettingsScreenKtKt.BatterySettingsScreen((BatteryViewModel) this.p1, (Function0) this.p2, composer24, updateChangedFlags24, this.$$changed1);
                return Unit.INSTANCE;
        }
    }
}
