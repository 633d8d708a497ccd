/*
 * Lets Compose call ForYouScreen again whenever its group must be recomposed. The constructor
 * copies each argument into a final field, and invoke hands them back in the same order along with
 * the Composer it receives. Adding, removing or reordering a ForYouScreen parameter means changing
 * the field, the constructor and the invoke call together. Callbacks of the same type would still
 * compile if swapped, so a mismatch would only show up at runtime.
 */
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
    /**
     * First changed mask. invoke ORs the low bit into it before calling updateChangedFlags.
     */
    public final int $$changed;
    /**
     * Second changed mask, covering the later parameters. It goes through updateChangedFlags
     * without the extra low bit.
     */
    public final int $$changed1;
    /**
     * Default-argument mask, passed back unchanged on every rerun.
     */
    public final int $$default;
    public final Snackbar $snackbar;
    public final TooltipState $tooltipState;
    /**
     * The order in which these fields are declared differs from the constructor order and has no
     * effect. Only the constructor and invoke sequences must match ForYouScreen.
     */
    public final Function0 $navigateToSettingsPage;
    public final Function0 $refreshContent;
    public final Function1 $navigateToOnDemandEpisodePage;
    public final Function1 $navigateToBrazeDeeplink;
    public final Function0 $navigateToMyLibraryPage;
    public final Function1 $navigateToPodcastShowPage;
    public final Function0 $navigateToPremiumUpsell;
    public final Function1 $navigateToOnAirEpisodePage;
    public final Function1 $navigateToPodcastEpisodePage;
    public final Function0 $navigateToStationPreferencesPage;
    public final Function1 $navigateToShowPage;
    public final Function1 $navigateToCollectionPage;
    /**
     * Passed first, ahead of the bottom-navigation view model, the tooltip state and the snackbar.
     */
    public final ForYouViewModel $viewModel;
    public final ScrollToTopViewModel $bottomNavViewModel;

    /**
     * Callbacks are matched by position: six Function1, then four Function0, then
     * navigateToBrazeDeeplink and refreshContent. This order must follow ForYouScreen's parameter
     * list.
     */
    public ForYouScreenComposable(ForYouViewModel viewModel, ScrollToTopViewModel bottomNavViewModel, TooltipState tooltipState, Snackbar snackbar, Function1 navigateToOnAirEpisodePage, Function1 navigateToOnDemandEpisodePage, Function1 navigateToCollectionPage, Function1 navigateToShowPage, Function1 navigateToPodcastShowPage, Function1 navigateToPodcastEpisodePage, Function0 navigateToPremiumUpsell, Function0 navigateToMyLibraryPage, Function0 navigateToSettingsPage, Function0 navigateToStationPreferencesPage, Function1 navigateToBrazeDeeplink, Function0 refreshContent, int changed, int changed1, int defaultFlags) {
        this.$viewModel = viewModel;
        this.$bottomNavViewModel = bottomNavViewModel;
        this.$tooltipState = tooltipState;
        this.$snackbar = snackbar;
        this.$navigateToOnAirEpisodePage = navigateToOnAirEpisodePage;
        this.$navigateToOnDemandEpisodePage = navigateToOnDemandEpisodePage;
        this.$navigateToCollectionPage = navigateToCollectionPage;
        this.$navigateToShowPage = navigateToShowPage;
        this.$navigateToPodcastShowPage = navigateToPodcastShowPage;
        this.$navigateToPodcastEpisodePage = navigateToPodcastEpisodePage;
        this.$navigateToPremiumUpsell = navigateToPremiumUpsell;
        this.$navigateToMyLibraryPage = navigateToMyLibraryPage;
        this.$navigateToSettingsPage = navigateToSettingsPage;
        this.$navigateToStationPreferencesPage = navigateToStationPreferencesPage;
        this.$navigateToBrazeDeeplink = navigateToBrazeDeeplink;
        this.$refreshContent = refreshContent;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Arguments follow the constructor order exactly, followed by the Composer and then the
        // three masks in declaration order.
        ForYouScreenKt.ForYouScreen(this.$viewModel, this.$bottomNavViewModel, this.$tooltipState, this.$snackbar, this.$navigateToOnAirEpisodePage, this.$navigateToOnDemandEpisodePage, this.$navigateToCollectionPage, this.$navigateToShowPage, this.$navigateToPodcastShowPage, this.$navigateToPodcastEpisodePage, this.$navigateToPremiumUpsell, this.$navigateToMyLibraryPage, this.$navigateToSettingsPage, this.$navigateToStationPreferencesPage, this.$navigateToBrazeDeeplink, this.$refreshContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
