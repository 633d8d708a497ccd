/*
 * Renders one of three navigation destinations, chosen by the variant set at construction: the
 * on-air episode screen, the change-preferences screen or the favourite-stations screen. Each
 * branch casts its four untyped arguments and then builds the callbacks its screen needs. It
 * stores those callbacks in the composer's remembered slots, so they are recreated only when a
 * captured input changes or the slot is still empty. The controller, callback and action are
 * captured once. The two later branches wrap all three in a SnackbarResultHandler: variant 1 gives
 * it handler variant 0, and every other value gives it variant 1.
 */
package com.cyrolio.audio.ui.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.cyrolio.audio.ui.episode.EpisodeScreenKt;
import com.cyrolio.audio.ui.favoritestations.FavouriteStationsCallback;
import com.cyrolio.audio.ui.favoritestations.FavouriteStationsScreenKt;
import com.cyrolio.audio.ui.main.NavigationCallbacks;
import com.cyrolio.audio.ui.settings.preferences.ChangePreferencesScreenKt;

import composehelpers.ComposeHelpers;

public final class MainNavComposable implements ut.r_2 {
    /**
     * Selects the branch in invoke. 0 shows the episode screen, 1 shows the preferences screen,
     * and any other value shows the favourite-stations screen.
     */
    public final int variant;
    public final NavHostController navHostController;
    public final ut.l_2 callback;
    public final ut.a_2 action;

    /**
     * Accepts any int. Every value other than 0 and 1 falls through to the favourite-stations
     * branch.
     */
    public MainNavComposable(int i, NavHostController navHostController, ut.a_2 action, ut.l_2 callback) {
        this.variant = i;
        this.navHostController = navHostController;
        this.callback = callback;
        this.action = action;
    }

    /**
     * Always selects variant 0, the on-air episode screen.
     */
    public MainNavComposable(ut.a_2 action, NavHostController navHostController, ut.l_2 callback) {
        this.variant = 0;
        this.action = action;
        this.navHostController = navHostController;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ComposeHelpers.checkComposableArgs((Number) obj4, animatedContentScope, "$this$composable", navBackStackEntry, "it");
                composer.startReplaceGroup(235863978);
                NavHostController navHostController = this.navHostController;
                // The navigation callbacks are rebuilt only when the controller instance differs
                // from the last composition or the slot holds the empty marker; otherwise the
                // cached object is reused, so the screen receives a stable callback.
                boolean changedInstance = composer.changedInstance(navHostController);
                Object rememberedValue = composer.rememberedValue();
                androidx.compose.runtime.k_2 empty = androidx.compose.runtime.l_2.b;
                if (changedInstance || rememberedValue == empty) {
                    rememberedValue = new NavigationCallbacks(navHostController, 7);
                    composer.updateRememberedValue(rememberedValue);
                }
                ut.l_2 function1 = (ut.l_2) rememberedValue;
                boolean changedInstance2 = ComposeHelpers.replaceGroupChangedInstance(composer, 235867966, navHostController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changedInstance2 || rememberedValue2 == empty) {
                    rememberedValue2 = new MainNavGraphKt$BottomNavItemHost$8$1$37$2$1(navHostController);
                    composer.updateRememberedValue(rememberedValue2);
                }
                bu.h_2 functionReference = (bu.h_2) rememberedValue2;
                composer.endReplaceGroup();
                // The cached function reference is handed to the screen as a no-argument action.
                ut.a_2 function0 = (ut.a_2) functionReference;
                composer.startReplaceGroup(235870383);
                ut.l_2 callback = this.callback;
                // Here the callback is checked with changed, which compares by equality, while the
                // controller above is checked with changedInstance, which compares by identity.
                boolean changed = composer.changed(callback);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed || rememberedValue3 == empty) {
                    rememberedValue3 = new FavouriteStationsCallback(callback, 10);
                    composer.updateRememberedValue(rememberedValue3);
                }
                ut.a_2 function02 = (ut.a_2) rememberedValue3;
                composer.endReplaceGroup();
                // The stored action goes straight through without caching, because it is already a
                // field of this object and does not change between calls.
                EpisodeScreenKt.EpisodeOnAirScreen(null, this.action, function1, function0, function02, composer, 0, 1);
                return ft.z_2.INSTANCE;
            case 1:
                AnimatedContentScope animatedContentScope2 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                ComposeHelpers.checkComposableArgs((Number) obj4, animatedContentScope2, "$this$composable", navBackStackEntry2, "it");
                composer2.startReplaceGroup(235703445);
                NavHostController navHostController2 = this.navHostController;
                boolean changedInstance3 = composer2.changedInstance(navHostController2);
                ut.l_2 callback2 = this.callback;
                // The change checks are combined with the non-short-circuit OR. That way every
                // check runs and is recorded in the composer, even after an earlier one has
                // already reported a change.
                boolean changed2 = changedInstance3 | composer2.changed(callback2);
                ut.a_2 action2 = this.action;
                boolean changed3 = changed2 | composer2.changed(action2);
                Object rememberedValue4 = composer2.rememberedValue();
                if (changed3 || rememberedValue4 == androidx.compose.runtime.l_2.b) {
                    // Handler variant 0 stores the snackbar result and, when a snackbar is
                    // present, passes the For You route to the callback. It then runs the action.
                    rememberedValue4 = new SnackbarResultHandler(0, navHostController2, action2, callback2);
                    composer2.updateRememberedValue(rememberedValue4);
                }
                ut.l_2 function12 = (ut.l_2) rememberedValue4;
                composer2.endReplaceGroup();
                ChangePreferencesScreenKt.ChangePreferencesScreen(null, function12, composer2, 0, 1);
                return ft.z_2.INSTANCE;
            default:
                AnimatedContentScope animatedContentScope3 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry3 = (NavBackStackEntry) obj2;
                Composer composer3 = (Composer) obj3;
                ComposeHelpers.checkComposableArgs((Number) obj4, animatedContentScope3, "$this$composable", navBackStackEntry3, "it");
                composer3.startReplaceGroup(235716309);
                NavHostController navHostController3 = this.navHostController;
                boolean changedInstance4 = composer3.changedInstance(navHostController3);
                ut.l_2 callback3 = this.callback;
                boolean changed4 = changedInstance4 | composer3.changed(callback3);
                ut.a_2 action3 = this.action;
                boolean changed5 = changed4 | composer3.changed(action3);
                Object rememberedValue5 = composer3.rememberedValue();
                if (changed5 || rememberedValue5 == androidx.compose.runtime.l_2.b) {
                    // This branch has the same wiring as the preferences branch but uses handler
                    // variant 1, which performs the same steps.
                    rememberedValue5 = new SnackbarResultHandler(1, navHostController3, action3, callback3);
                    composer3.updateRememberedValue(rememberedValue5);
                }
                ut.l_2 function13 = (ut.l_2) rememberedValue5;
                composer3.endReplaceGroup();
                FavouriteStationsScreenKt.FavouriteStationsScreen(null, function13, composer3, 0, 1);
                return ft.z_2.INSTANCE;
        }
    }
}
