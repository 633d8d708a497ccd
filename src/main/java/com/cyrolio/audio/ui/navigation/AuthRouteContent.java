/*
 * Builds the content for five authentication routes as one four-argument function whose behaviour
 * depends on the int given to the constructor. The five shared instances, for the values 0 to 4,
 * are exposed as constants. Each invoke casts its first three arguments to an animated content
 * scope, a back-stack entry and a Composer. It hands the scope, the entry and the fourth argument
 * to CompositionCache.checkParams, then composes one screen or nested graph and returns Unit.
 */
package com.cyrolio.audio.ui.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import com.cyrolio.audio.ui.login.ForgotPasswordScreenKt;
import com.cyrolio.audio.ui.login.LoginScreenKt;
import com.cyrolio.audio.ui.login.PasswordScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import outlined.CompositionCache;

public final class AuthRouteContent implements Function4 {
    /**
     * Each constant is a single shared instance, so code that holds one of them for a route reuses
     * that object rather than allocating one per use.
     */
    public static final AuthRouteContent LOGIN_ROUTE = new AuthRouteContent(0);
    public static final AuthRouteContent REGISTRATION_ROUTE = new AuthRouteContent(1);
    public static final AuthRouteContent ONBOARDING_ROUTE = new AuthRouteContent(2);
    public static final AuthRouteContent PASSWORD_ROUTE = new AuthRouteContent(3);
    public static final AuthRouteContent FORGOT_PASSWORD_ROUTE = new AuthRouteContent(4);
    /**
     * Set once in the constructor and read on every invoke. The values 0 to 3 each select their
     * own case, and any other value, 4 included, falls to default.
     */
    public final int $switch_field;

    public AuthRouteContent(int i) {
        this.$switch_field = i;
    }

    @Override // kotlin.jvm.functions.Function4
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The five cases differ only in the screen or graph they compose. The argument casting and
        // the checkParams call are identical in each.
        switch (this.$switch_field) {
            case 0:
                AnimatedContentScope AnimatedNavGraphHost = (AnimatedContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer $composer = (Composer) obj3;
                // The fourth argument is cast to Number before the call, so a caller that passes
                // any other type fails here with a ClassCastException before anything is composed.
                CompositionCache.checkParams((Number) obj4, AnimatedNavGraphHost, "$this$composable", it, "it");
                // Of the invoke arguments, only the Composer is forwarded to the screen. The scope
                // and the entry are used only by the check above.
                LoginScreenKt.LoginScreen(null, $composer, 0, 1);
                return Unit.INSTANCE;
            case 1:
                AnimatedContentScope AnimatedNavGraphHost2 = (AnimatedContentScope) obj;
                NavBackStackEntry it2 = (NavBackStackEntry) obj2;
                Composer $composer2 = (Composer) obj3;
                CompositionCache.checkParams((Number) obj4, AnimatedNavGraphHost2, "$this$composable", it2, "it");
                RegistrationNavGraphKt.RegistrationNavGraph(null, $composer2, 0, 1);
                return Unit.INSTANCE;
            case 2:
                AnimatedContentScope AnimatedNavGraphHost3 = (AnimatedContentScope) obj;
                NavBackStackEntry it3 = (NavBackStackEntry) obj2;
                Composer $composer3 = (Composer) obj3;
                CompositionCache.checkParams((Number) obj4, AnimatedNavGraphHost3, "$this$composable", it3, "it");
                // This nested graph takes three leading nulls and a trailing 7, where the single
                // screens take one null and a trailing 1.
                OnboardingNavGraphKt.OnboardingNavGraph(null, null, null, $composer3, 0, 7);
                return Unit.INSTANCE;
            case 3:
                AnimatedContentScope AnimatedNavGraphHost4 = (AnimatedContentScope) obj;
                NavBackStackEntry it4 = (NavBackStackEntry) obj2;
                Composer $composer4 = (Composer) obj3;
                CompositionCache.checkParams((Number) obj4, AnimatedNavGraphHost4, "$this$composable", it4, "it");
                PasswordScreenKt.PasswordScreen(null, $composer4, 0, 1);
                return Unit.INSTANCE;
            // Reached by FORGOT_PASSWORD_ROUTE (value 4) and by any other value passed to the
            // public constructor.
            default:
                AnimatedContentScope AnimatedNavGraphHost5 = (AnimatedContentScope) obj;
                NavBackStackEntry it5 = (NavBackStackEntry) obj2;
                Composer $composer5 = (Composer) obj3;
                CompositionCache.checkParams((Number) obj4, AnimatedNavGraphHost5, "$this$composable", it5, "it");
                ForgotPasswordScreenKt.ForgotPasswordScreen(null, $composer5, 0, 1);
                return Unit.INSTANCE;
        }
    }
}
