/*
 * Chooses the destination by the kind code: 0 opens an on-air episode, 1 a podcast show, 2 a show,
 * 3 an on-demand episode, and any other value a podcast episode. Each branch reads the navigation
 * controller from the shared state and calls the matching NavGraphKt route with the stored item
 * id.
 */
package com.cyrolio.audio.ui.main;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Opens a content page for the given item id once the navigation controller is available.
public final class NavigateToPageAction implements Function0 {
    public final int kind;
    public final int itemId;
    /**
     * This shared state holds the NavHostController. It is read but never written here, so its
     * owner decides when navigation becomes possible.
     */
    public final MutableState navState;



    /**
     * The parameter order is id, kind, state, unlike the field order. Passing the two ints the
     * other way round would still compile and would open the wrong page type or id.
     */
    public NavigateToPageAction(int itemId, int kind, MutableState navState) {
        this.kind = kind;
        this.itemId = itemId;
        this.navState = navState;


    }

    @Override
    public final Object invoke() {

        int id = this.itemId;

        State state = this.navState;

        // For example, kind 2 with itemId 42 calls navigateToShowPage(controller, 42). Kind 4 or
        // -1 falls through to the default podcast-episode route.
        switch (this.kind) {
            case 0: {

                ProvidableCompositionLocal refreshLocal = MainScreenKt.getLocalRefresh();
                // The controller is read when invoke runs, not when the action is built; while it
                // is null the click does nothing and still returns Unit.INSTANCE.
                NavHostController navController = (NavHostController) state.getValue();
                if (navController != null) {
                    com.cyrolio.audio.ui.navigation.NavGraphKt.navigateToOnAirEpisodePage(navController, id);
                }
                return Unit.INSTANCE;
            }

            case 1: {

                ProvidableCompositionLocal refreshLocal = MainScreenKt.getLocalRefresh();
                NavHostController navController = (NavHostController) state.getValue();
                if (navController != null) {
                    com.cyrolio.audio.ui.navigation.NavGraphKt.navigateToPodcastShowPage(navController, id);
                }
                return Unit.INSTANCE;
            }

            case 2: {

                ProvidableCompositionLocal refreshLocal = MainScreenKt.getLocalRefresh();
                NavHostController navController = (NavHostController) state.getValue();
                if (navController != null) {
                    com.cyrolio.audio.ui.navigation.NavGraphKt.navigateToShowPage(navController, id);
                }
                return Unit.INSTANCE;
            }

            case 3: {

                ProvidableCompositionLocal refreshLocal = MainScreenKt.getLocalRefresh();
                NavHostController navController = (NavHostController) state.getValue();
                if (navController != null) {
                    com.cyrolio.audio.ui.navigation.NavGraphKt.navigateToOnDemandEpisodePage(navController, id);
                }
                return Unit.INSTANCE;
            }

            default: {

                ProvidableCompositionLocal refreshLocal = MainScreenKt.getLocalRefresh();
                NavHostController navController = (NavHostController) state.getValue();
                if (navController != null) {
                    com.cyrolio.audio.ui.navigation.NavGraphKt.navigateToPodcastEpisodePage(navController, id);
                }
                return Unit.INSTANCE;
            }

        }

    }



}
