/*
 * Supplies the bodies of three onboarding destinations as one four-argument composable function,
 * chosen by variant: 0 shows the genres screen, 1 the stations screen, and any other value the
 * failure screen. Each branch casts its arguments to the animated scope, back-stack entry and
 * composer. It then builds the screen's callbacks from navController and viewModel and caches them
 * in the composer so they survive recomposition. A cached callback is rebuilt only when an object
 * it captures changes identity or its slot still holds l_2.b. Each screen is called only after
 * every replace group is closed.
 */
package com.cyrolio.audio.ui.navigation;

import android.app.Activity;

import actions.ViewModelAction;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import com.cyrolio.audio.ui.onboarding.FailureScreenKt;
import com.cyrolio.audio.ui.onboarding.OnboardingGenresScreenKt;
import com.cyrolio.audio.ui.onboarding.OnboardingStationsScreenKt;
import composeutil.CompositionCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;

public final class OnboardingNavComposable implements Function4 {
    /**
     * The three-argument constructor sets 0 or 1. The two-argument constructor always sets 2, so
     * it always builds the failure screen.
     */
    public final int variant;
    public final androidx.navigation.c0_2 navController;
    public final OnBoardingViewModel viewModel;

    public OnboardingNavComposable(androidx.navigation.c0_2 navController, OnBoardingViewModel viewModel, int i) {
        this.variant = i;
        this.navController = navController;
        this.viewModel = viewModel;
    }

    public OnboardingNavComposable(OnBoardingViewModel viewModel, androidx.navigation.c0_2 navController) {
        this.variant = 2;
        this.viewModel = viewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0: {
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                CompositionCache.checkComposableArgs((Number) obj4, scope, "$this$composable", entry, "it");
                // One fixed-key replace group holds all three cached callbacks here. Compose
                // matches remembered slots by position, so these reads must come in the same order
                // on every pass.
                composer.startReplaceGroup(-1157071242);
                androidx.navigation.c0_2 navController = this.navController;
                boolean navChanged = composer.changedInstance(navController);
                Object firstValue = composer.rememberedValue();
                androidx.compose.runtime.k_2 empty = androidx.compose.runtime.l_2.b;
                // Rebuilds the first callback when navController is a different instance from last
                // time or the slot still holds l_2.b. It then stores the result so later passes
                // reuse it.
                if (navChanged || firstValue == empty) {
                    firstValue = new OnboardingNavGraphKt$OnboardingNavGraph$4$1$4$1$1(navController);
                    composer.updateRememberedValue(firstValue);
                }
                Function0 firstAction = (Function0) firstValue;
                // The second and third callbacks take their change check from
                // CompositionCache.changedInNextGroup, each with its own key.
                boolean navChangedAgain = CompositionCache.changedInNextGroup(composer, -1157069164, navController);
                Object secondValue = composer.rememberedValue();
                if (navChangedAgain || secondValue == empty) {
                    secondValue = new NavControllerAction(navController, 23);
                    composer.updateRememberedValue(secondValue);
                }
                Function0 secondAction = (Function0) secondValue;
                boolean navChangedInGroup = CompositionCache.changedInNextGroup(composer, -1157065382, navController);
                OnBoardingViewModel viewModel = this.viewModel;
                // The non-short-circuit | makes both change checks run every time. Each check uses
                // its own composer slot, so skipping the second would shift every later slot.
                boolean anyChanged = navChangedInGroup | composer.changedInstance(viewModel);
                Object selectionValue = composer.rememberedValue();
                if (anyChanged || selectionValue == empty) {
                    // Variant 1 of OnboardingNavCallback captures both the controller and the view
                    // model, so it is rebuilt when either one changes.
                    selectionValue = new OnboardingNavCallback(navController, viewModel, 1);
                    composer.updateRememberedValue(selectionValue);
                }
                Function1 onSelection = (Function1) selectionValue;
                composer.endReplaceGroup();
                // The null first argument falls back to its default, because the trailing defaults
                // mask 1 has bit 0 set. The 0 passes no changed flags.
                OnboardingGenresScreenKt.OnboardingGenresScreen(null, firstAction, secondAction, onSelection, composer, 0, 1);
                return Unit.INSTANCE;
            }
            case 1: {
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                CompositionCache.checkComposableArgs((Number) obj4, scope, "$this$composable", entry, "it");
                // Unlike case 0, each callback here gets its own replace group with its own key,
                // opened and closed around its remembered read.
                composer.startReplaceGroup(-1157055882);
                androidx.navigation.c0_2 navController = this.navController;
                boolean navChanged = composer.changedInstance(navController);
                Object firstValue = composer.rememberedValue();
                androidx.compose.runtime.k_2 empty = androidx.compose.runtime.l_2.b;
                if (navChanged || firstValue == empty) {
                    firstValue = new OnboardingNavGraphKt$OnboardingNavGraph$4$1$5$1$1(navController);
                    composer.updateRememberedValue(firstValue);
                }
                Function0 firstAction = (Function0) firstValue;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1157053864);
                OnBoardingViewModel viewModel = this.viewModel;
                boolean viewModelChanged = composer.changedInstance(viewModel);
                Object secondValue = composer.rememberedValue();
                if (viewModelChanged || secondValue == empty) {
                    secondValue = new OnboardingNavGraphKt$OnboardingNavGraph$4$1$5$2$1(viewModel);
                    composer.updateRememberedValue(secondValue);
                }
                // The cached view-model reference is read as a KFunction and then passed to the
                // screen as a no-argument Function0.
                KFunction secondReference = (KFunction) secondValue;
                composer.endReplaceGroup();
                Function0 secondAction = (Function0) secondReference;
                composer.startReplaceGroup(-1157051942);
                // Both checks run because | does not short-circuit. The callback is rebuilt if
                // either the controller or the view model changed.
                boolean anyChanged = composer.changedInstance(navController) | composer.changedInstance(viewModel);
                Object selectionValue = composer.rememberedValue();
                if (anyChanged || selectionValue == empty) {
                    selectionValue = new OnboardingNavCallback(navController, viewModel, 2);
                    composer.updateRememberedValue(selectionValue);
                }
                Function1 onSelection = (Function1) selectionValue;
                composer.endReplaceGroup();
                OnboardingStationsScreenKt.OnboardingStationsScreen(null, firstAction, secondAction, onSelection, composer, 0, 1);
                return Unit.INSTANCE;
            }
            default: {
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                CompositionCache.checkComposableArgs((Number) obj4, scope, "$this$composable", entry, "it");
                // Reads the current Activity from d_2.a before any group opens, so the close
                // action below can capture it.
                Activity activity = (Activity) composer.consume(androidx.activity.compose.d_2.a);
                composer.startReplaceGroup(-1157031013);
                OnBoardingViewModel viewModel = this.viewModel;
                boolean viewModelChanged = composer.changedInstance(viewModel);
                androidx.navigation.c0_2 navController = this.navController;
                boolean anyChanged = viewModelChanged | composer.changedInstance(navController);
                Object callbackValue = composer.rememberedValue();
                androidx.compose.runtime.k_2 empty = androidx.compose.runtime.l_2.b;
                if (anyChanged || callbackValue == empty) {
                    // This two-argument constructor captures the view model and the controller, so
                    // the callback is rebuilt if either instance changes.
                    callbackValue = new OnboardingNavCallback(viewModel, navController);
                    composer.updateRememberedValue(callbackValue);
                }
                Function1 navCallback = (Function1) callbackValue;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1157020199);
                boolean viewModelChangedAgain = composer.changedInstance(viewModel);
                Object actionValue = composer.rememberedValue();
                if (viewModelChangedAgain || actionValue == empty) {
                    // Variant 12 of ViewModelAction depends only on the view model, so only that
                    // identity is checked.
                    actionValue = new ViewModelAction(viewModel, 12);
                    composer.updateRememberedValue(actionValue);
                }
                Function0 viewModelAction = (Function0) actionValue;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1157018343);
                boolean activityChanged = composer.changedInstance(activity);
                Object activityValue = composer.rememberedValue();
                if (activityChanged || activityValue == empty) {
                    // Variant 0 of ActivityActionCallback finishes this activity after its
                    // transition, giving the failure screen its way out. A new one is built
                    // whenever a different Activity is provided.
                    activityValue = new ActivityActionCallback(0, activity);
                    composer.updateRememberedValue(activityValue);
                }
                Function0 activityAction = (Function0) activityValue;
                composer.endReplaceGroup();
                FailureScreenKt.FailureScreen(null, navCallback, viewModelAction, activityAction, composer, 0, 1);
                return Unit.INSTANCE;
            }
        }
    }
}
