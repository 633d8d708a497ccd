/*
 * Navigation destination content with two behaviours, chosen by the variant. One shows the region
 * settings screen; the other hands a navigation controller to a three-argument composable. The two
 * generic fields change meaning with the variant. For 0, the function is the screen's first action
 * and the argument is a callback that gets wrapped before use. For any other value, the function
 * is the composable to call and the argument is the controller it receives.
 */
package com.cyrolio.audio.ui.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.cyrolio.audio.ui.favoritestations.FavouriteStationsCallback;
import com.cyrolio.audio.ui.settings.regionsettings.RegionSettingsScreenKt;

import composehelpers.ComposeHelpers;

public final class RegionSettingsComposable implements ut.r_2 {
    /**
     * 0 selects the region settings screen; every other value takes the delegating branch.
     */
    public final int variant;
    public final ft.f_2 function;
    public final Object argument;

    public RegionSettingsComposable(ft.f_2 function, Object argument, int i) {
        this.variant = i;
        this.function = function;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ComposeHelpers.checkComposableArgs((Number) obj4, animatedContentScope, "$this$composable", navBackStackEntry, "it");
                composer.startReplaceGroup(235730479);
                ut.l_2 callback = (ut.l_2) this.argument;
                // The wrapped callback is rebuilt only when the callback changes by equality or
                // the slot is empty. This keeps the action stable across recompositions.
                boolean changed = composer.changed(callback);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == androidx.compose.runtime.l_2.b) {
                    rememberedValue = new FavouriteStationsCallback(callback, 9);
                    composer.updateRememberedValue(rememberedValue);
                }
                ut.a_2 onSelected = (ut.a_2) rememberedValue;
                composer.endReplaceGroup();
                // The function field is cast to a no-argument action here, so for variant 0 it
                // must have been built as one.
                RegionSettingsScreenKt.RegionSettingsScreen(null, (ut.a_2) this.function, onSelected, composer, 0, 1);
                return ft.z_2.INSTANCE;
            default:
                AnimatedContentScope animatedContentScope2 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                ComposeHelpers.checkComposableArgs((Number) obj4, animatedContentScope2, "$this$composable", navBackStackEntry2, "it");
                ((ut.q_2) this.function).invoke((NavHostController) this.argument, composer2, 0);
                return ft.z_2.INSTANCE;
        }
    }
}
