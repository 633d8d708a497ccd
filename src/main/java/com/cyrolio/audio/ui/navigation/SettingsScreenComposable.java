/*
 * Turns a variant number into one of five settings or account screens and renders it as navigation
 * destination content. The single stored action is passed to each screen. Every branch casts the
 * scope, back stack entry, composer and flags, then makes one screen call. Nothing is cached in
 * the composer. Variant 0 shows privacy, 1 battery settings, 2 premium and 3 premium upsell; any
 * other value shows the create-password screen.
 */
package com.cyrolio.audio.ui.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import battery.BatterySettingsScreenKt;

import com.cyrolio.audio.ui.registration.CreatePasswordScreenKt;
import com.cyrolio.audio.ui.settings.premium.PremiumScreenKt;
import com.cyrolio.audio.ui.settings.premiumupsell.PremiumUpsellScreenKt;
import com.cyrolio.audio.ui.settings.privacy.PrivacyScreenKt;

import composehelpers.ComposeHelpers;

public final class SettingsScreenComposable implements ut.r_2 {
    /**
     * Negative values and values above 3 fall through to the create-password screen.
     */
    public final int variant;
    /**
     * The one action handed to whichever screen the variant selects.
     */
    public final ut.a_2 action;

    public SettingsScreenComposable(int i, ut.a_2 action) {
        this.variant = i;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ComposeHelpers.checkComposableArgs((Number) obj4, animatedContentScope, "$this$composable", navBackStackEntry, "it");
                // Privacy takes the action as its first argument. The other four screens take null
                // first and the action second.
                PrivacyScreenKt.PrivacyScreen(this.action, null, composer, 0, 2);
                return ft.z_2.INSTANCE;
            case 1:
                AnimatedContentScope animatedContentScope2 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                ComposeHelpers.checkComposableArgs((Number) obj4, animatedContentScope2, "$this$composable", navBackStackEntry2, "it");
                BatterySettingsScreenKt.BatterySettingsScreen(null, this.action, composer2, 0, 1);
                return ft.z_2.INSTANCE;
            case 2:
                AnimatedContentScope animatedContentScope3 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry3 = (NavBackStackEntry) obj2;
                Composer composer3 = (Composer) obj3;
                ComposeHelpers.checkComposableArgs((Number) obj4, animatedContentScope3, "$this$composable", navBackStackEntry3, "it");
                PremiumScreenKt.PremiumScreen(null, this.action, composer3, 0, 1);
                return ft.z_2.INSTANCE;
            case 3:
                AnimatedContentScope animatedContentScope4 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry4 = (NavBackStackEntry) obj2;
                Composer composer4 = (Composer) obj3;
                ComposeHelpers.checkComposableArgs((Number) obj4, animatedContentScope4, "$this$composable", navBackStackEntry4, "it");
                PremiumUpsellScreenKt.PremiumUpsellScreen(null, this.action, composer4, 0, 1);
                return ft.z_2.INSTANCE;
            default:
                AnimatedContentScope animatedContentScope5 = (AnimatedContentScope) obj;
                NavBackStackEntry navBackStackEntry5 = (NavBackStackEntry) obj2;
                Composer composer5 = (Composer) obj3;
                ComposeHelpers.checkComposableArgs((Number) obj4, animatedContentScope5, "$this$composable", navBackStackEntry5, "it");
                CreatePasswordScreenKt.CreatePasswordScreen(null, this.action, composer5, 0, 1);
                return ft.z_2.INSTANCE;
        }
    }
}
