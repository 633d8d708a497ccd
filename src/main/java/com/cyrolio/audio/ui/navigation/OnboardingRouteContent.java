/*
 * Builds the composable content for five onboarding routes, selected by the int passed with a
 * payload object. The routes are the postcode prompt, postcode entry, email marketing
 * registration, name entry and main screens. Cases 0 to 3 treat the payload as a NavController and
 * build navigation callbacks from it. Each callback is kept in the Composer's remembered slots
 * inside a replace group, so the same callback object survives recompositions until the controller
 * instance changes. The default case treats the payload as an Intent and passes it to MainScreen.
 */
package com.cyrolio.audio.ui.navigation;

import android.content.Intent;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.cyrolio.audio.ui.main.MainScreenKt;
import com.cyrolio.audio.ui.onboarding.EmailMarketingRegistrationScreenKt;
import com.cyrolio.audio.ui.onboarding.EnterPostcodeScreenKt;
import com.cyrolio.audio.ui.onboarding.PostcodePromptScreenKt;
import com.cyrolio.audio.ui.registration.NameScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import outlined.CompositionCache;

public final class OnboardingRouteContent implements Function4 {
    public final int $switch_field;
    /**
     * The payload is cast differently in each case: to a NavController for 0 to 3 and to an Intent
     * otherwise. A payload that does not match its case value fails with a ClassCastException at
     * invoke.
     */
    public final Object $payload;

    public OnboardingRouteContent(Object obj, int i) {
        this.$switch_field = i;
        this.$payload = obj;
    }

    @Override // kotlin.jvm.functions.Function4
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.$switch_field) {
            case 0:
                AnimatedContentScope AnimatedNavGraphHost = (AnimatedContentScope) obj;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) obj2;
                Composer $composer = (Composer) obj3;
                CompositionCache.checkParams((Number) obj4, AnimatedNavGraphHost, "$this$composable", backStackEntry, "it");
                // Opens a replace group that must be closed by endReplaceGroup on every path
                // before the screen is composed. Both exits of this case close it.
                $composer.startReplaceGroup(-1157091125);
                NavController navController = (NavController) this.$payload;
                boolean changed = $composer.changedInstance(navController);
                Object remembered = $composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // The callback is rebuilt when the controller instance differs from the one seen
                // last time or the slot is still empty. Example: on the first composition the slot
                // reads as empty, so a handler is created and stored. On a later recomposition
                // with the same controller, both tests are false and the stored handler is reused.
                if (changed || remembered == empty) {
                    remembered = new NavActionHandler(navController, 20);
                    $composer.updateRememberedValue(remembered);
                }
                Function0 brandDropMeLocation = (Function0) remembered;
                // Each remembered callback below is keyed by its own group.
                boolean skipChanged = CompositionCache.changedInGroup($composer, -1157088721, navController);
                Object rememberedSkip = $composer.rememberedValue();
                // Same rule as above, applied to the skip callback. The empty sentinel read
                // earlier is reused for the comparison.
                if (skipChanged || rememberedSkip == empty) {
                    rememberedSkip = new NavActionHandler(navController, 21);
                    $composer.updateRememberedValue(rememberedSkip);
                }
                Function0 skipThis = (Function0) rememberedSkip;
                boolean continueChanged = CompositionCache.changedInGroup($composer, -1157086026, navController);
                Object rememberedValue = $composer.rememberedValue();
                // Fast path: reuse the stored continue callback, close the group and compose the
                // screen at once. The lines after this block run only when the callback must be
                // rebuilt.
                if (!continueChanged && rememberedValue != empty) {
                    Function0 continueToOnboarding = (Function0) rememberedValue;
                    $composer.endReplaceGroup();
                    PostcodePromptScreenKt.PostcodePromptScreen(null, brandDropMeLocation, skipThis, continueToOnboarding, $composer, 0, 1);
                    return Unit.INSTANCE;
                }
                // The continue callback is an instance of its own class over the controller, not a
                // NavActionHandler like the other two callbacks.
                rememberedValue = new OnboardingNavGraphKt$OnboardingNavGraph$4$1$2$3$1(navController);
                $composer.updateRememberedValue(rememberedValue);
                Function0 continueToOnboarding2 = (Function0) rememberedValue;
                $composer.endReplaceGroup();
                // This is the same call as on the fast path. The only difference is that the
                // continue callback has just been created and stored.
                PostcodePromptScreenKt.PostcodePromptScreen(null, brandDropMeLocation, skipThis, continueToOnboarding2, $composer, 0, 1);
                return Unit.INSTANCE;
            case 1:
                AnimatedContentScope AnimatedNavGraphHost2 = (AnimatedContentScope) obj;
                NavBackStackEntry backStackEntry2 = (NavBackStackEntry) obj2;
                Composer $composer2 = (Composer) obj3;
                CompositionCache.checkParams((Number) obj4, AnimatedNavGraphHost2, "$this$composable", backStackEntry2, "it");
                // Case 1 has the same shape as case 0 with two callbacks. Here the skip callback
                // is kept in the slot that changedInstance guards.
                $composer2.startReplaceGroup(-1157077482);
                NavController navController2 = (NavController) this.$payload;
                boolean changed2 = $composer2.changedInstance(navController2);
                Object remembered2 = $composer2.rememberedValue();
                Object empty2 = Composer.Companion.getEmpty();
                if (changed2 || remembered2 == empty2) {
                    // The skip callback uses its own class over the controller, while the
                    // add-location callback below uses a NavActionHandler.
                    remembered2 = new OnboardingNavGraphKt$OnboardingNavGraph$4$1$3$1$1(navController2);
                    $composer2.updateRememberedValue(remembered2);
                }
                Function0 onSkipClicked = (Function0) remembered2;
                boolean addLocationChanged = CompositionCache.changedInGroup($composer2, -1157080177, navController2);
                Object rememberedAddLocation = $composer2.rememberedValue();
                // Fast path as in case 0: reuse the stored add-location callback, or fall through
                // to rebuild and store it.
                if (!addLocationChanged && rememberedAddLocation != empty2) {
                    Function0 onAddLocationClicked = (Function0) rememberedAddLocation;
                    $composer2.endReplaceGroup();
                    // The callbacks come first and null third here, with a trailing 4. The other
                    // screens in this file take null first.
                    EnterPostcodeScreenKt.EnterPostcodeScreen(onSkipClicked, onAddLocationClicked, null, $composer2, 0, 4);
                    return Unit.INSTANCE;
                }
                rememberedAddLocation = new NavActionHandler(navController2, 22);
                $composer2.updateRememberedValue(rememberedAddLocation);
                Function0 onAddLocationClicked2 = (Function0) rememberedAddLocation;
                $composer2.endReplaceGroup();
                EnterPostcodeScreenKt.EnterPostcodeScreen(onSkipClicked, onAddLocationClicked2, null, $composer2, 0, 4);
                return Unit.INSTANCE;
            case 2:
                AnimatedContentScope AnimatedNavGraphHost3 = (AnimatedContentScope) obj;
                NavBackStackEntry backStackEntry3 = (NavBackStackEntry) obj2;
                Composer $composer3 = (Composer) obj3;
                CompositionCache.checkParams((Number) obj4, AnimatedNavGraphHost3, "$this$composable", backStackEntry3, "it");
                // Case 2 needs only one callback, so it compares against the empty sentinel inline
                // instead of keeping it in a local.
                $composer3.startReplaceGroup(-1157098036);
                NavController navController3 = (NavController) this.$payload;
                boolean changed3 = $composer3.changedInstance(navController3);
                Object remembered3 = $composer3.rememberedValue();
                if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
                    remembered3 = new NavActionHandler(navController3, 19);
                    $composer3.updateRememberedValue(remembered3);
                }
                Function0 onAbortRegistration = (Function0) remembered3;
                // The group is closed before the screen call. Only the remembered abort callback
                // lives inside it.
                $composer3.endReplaceGroup();
                EmailMarketingRegistrationScreenKt.EmailMarketingRegistrationScreen(null, onAbortRegistration, $composer3, 0, 1);
                return Unit.INSTANCE;
            case 3:
                AnimatedContentScope AnimatedNavGraphHost4 = (AnimatedContentScope) obj;
                NavBackStackEntry backStackEntry4 = (NavBackStackEntry) obj2;
                Composer $composer4 = (Composer) obj3;
                CompositionCache.checkParams((Number) obj4, AnimatedNavGraphHost4, "$this$composable", backStackEntry4, "it");
                // Case 3 repeats the single-callback pattern for the name screen, using a
                // NavActionHandler over the controller and the integer 25.
                $composer4.startReplaceGroup(-1642848105);
                NavController navController4 = (NavController) this.$payload;
                boolean changed4 = $composer4.changedInstance(navController4);
                Object remembered4 = $composer4.rememberedValue();
                if (changed4 || remembered4 == Composer.Companion.getEmpty()) {
                    remembered4 = new NavActionHandler(navController4, 25);
                    $composer4.updateRememberedValue(remembered4);
                }
                Function0 onBackClick = (Function0) remembered4;
                $composer4.endReplaceGroup();
                NameScreenKt.NameScreen(null, onBackClick, $composer4, 0, 1);
                return Unit.INSTANCE;
            default:
                AnimatedContentScope AnimatedNavGraphHost5 = (AnimatedContentScope) obj;
                NavBackStackEntry backStackEntry5 = (NavBackStackEntry) obj2;
                Composer $composer5 = (Composer) obj3;
                CompositionCache.checkParams((Number) obj4, AnimatedNavGraphHost5, "$this$composable", backStackEntry5, "it");
                // No replace group or remembered callback is used here. The Intent payload goes
                // through unchanged, and the string "main" is the first argument.
                MainScreenKt.MainScreen("main", (Intent) this.$payload, null, null, null, $composer5, 6, 28);
                return Unit.INSTANCE;
        }
    }
}
