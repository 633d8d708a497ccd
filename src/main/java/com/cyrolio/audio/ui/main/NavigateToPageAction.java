package com.cyrolio.audio.ui.main;

import androidx.compose.runtime.g4_2;
import androidx.compose.runtime.h4_2;
import androidx.compose.runtime.w1_2;
import androidx.navigation.c0_2;

// Opens a content page for the given item id once the navigation controller is available.
public final class NavigateToPageAction implements ut.a_2 {
    /**
     * Selects the destination in invoke: 0 on-air episode, 1 podcast show, 2 show, 3 on-demand
     * episode, any other value podcast episode.
     */
    public final int kind;
    public final int itemId;
    public final w1_2 navState;



    /**
     * Parameter order is itemId then kind, unlike the field order; swapping the two ints still
     * compiles.
     */
    public NavigateToPageAction(int itemId, int kind, w1_2 navState) {
        this.kind = kind;
        this.itemId = itemId;
        this.navState = navState;


    }

    @Override
    public final Object invoke() {

        int id = this.itemId;

        g4_2 state = this.navState;

        switch (this.kind) {
            case 0: {

                h4_2 refreshLocal = MainScreenKt.localRefresh;
                // The controller is read when invoke runs, not when the action is built; while it
                // is null the click does nothing and still returns ft.z_2.INSTANCE.
                c0_2 navController = (c0_2) state.getValue();
                if (navController != null) {
                    com.cyrolio.audio.ui.navigation.NavGraphKt.navigateToOnAirEpisodePage(navController, id);
                }
                return ft.z_2.INSTANCE;
            }

            case 1: {

                h4_2 refreshLocal = MainScreenKt.localRefresh;
                c0_2 navController = (c0_2) state.getValue();
                if (navController != null) {
                    com.cyrolio.audio.ui.navigation.NavGraphKt.navigateToPodcastShowPage(navController, id);
                }
                return ft.z_2.INSTANCE;
            }

            case 2: {

                h4_2 refreshLocal = MainScreenKt.localRefresh;
                c0_2 navController = (c0_2) state.getValue();
                if (navController != null) {
                    com.cyrolio.audio.ui.navigation.NavGraphKt.navigateToShowPage(navController, id);
                }
                return ft.z_2.INSTANCE;
            }

            case 3: {

                h4_2 refreshLocal = MainScreenKt.localRefresh;
                c0_2 navController = (c0_2) state.getValue();
                if (navController != null) {
                    com.cyrolio.audio.ui.navigation.NavGraphKt.navigateToOnDemandEpisodePage(navController, id);
                }
                return ft.z_2.INSTANCE;
            }

            default: {

                h4_2 refreshLocal = MainScreenKt.localRefresh;
                c0_2 navController = (c0_2) state.getValue();
                if (navController != null) {
                    com.cyrolio.audio.ui.navigation.NavGraphKt.navigateToPodcastEpisodePage(navController, id);
                }
                return ft.z_2.INSTANCE;
            }

        }

    }



}
