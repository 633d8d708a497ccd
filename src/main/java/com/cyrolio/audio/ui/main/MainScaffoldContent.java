/*
 * Two composable bodies for the main scaffold share this class, chosen by classId: classId 0 draws
 * the bottom navigation bar, and any other value draws a top app bar titled with the podcasts
 * string. What $scope, $stateHolder and $sharedState hold depends on classId, and each branch
 * casts them to the types it needs, so a mismatched value throws ClassCastException when the body
 * runs. In both branches the callbacks are kept with remember and rebuilt only when their keys
 * change or the slot is still empty, so recomposition does not allocate new lambdas on every pass.
 */
package com.cyrolio.audio.ui.main;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s1_2;
import androidx.compose.runtime.w1_2;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.navigation.NavDestination;
import androidx.navigation.compose.NavHostControllerKt;

import app.theme.AppTheme2;
import com.cyrolio.audio.MainActivityLambda;
import com.cyrolio.audio.StringRes;
import com.cyrolio.audio.ui.debug.StateCallbackLambda;
import com.cyrolio.audio.ui.navigation.BottomNavigationUi;
import com.cyrolio.audio.ui.navigation.NavGraphMarker;
import com.cyrolio.audio.ui.podcasts.ScrollToTopLauncher;
import com.cyrolio.design.component.TopAppBarKt;

import composeutil.ComposerGroups;

public final class MainScaffoldContent implements ut.p_2 {
    // Navigation controller for the bottom bar, coroutine scope for the top bar.
    public final Object $scope;
    // Screen view model for the bottom bar, list state for the top bar.
    public final Object $stateHolder;
    /**
     * Holds the selected NavGraphMarker for classId 0; in the other branch it is read as a float
     * and turned into Dp for the top bar.
     */
    public final w1_2 $sharedState;
    public final int $r8$classId;

    public MainScaffoldContent(Object scope, Object stateHolder, w1_2 sharedState, int classId) {
        this.$r8$classId = classId;
        this.$scope = scope;
        this.$stateHolder = stateHolder;
        this.$sharedState = sharedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.navigation.c0_2 navController = (androidx.navigation.c0_2) this.$scope;
                    // Reading the back stack entry through currentBackStackEntryAsState makes this
                    // body recompose when navigation changes, so the route and the selection
                    // follow it.
                    androidx.navigation.k_2 entry = (androidx.navigation.k_2) NavHostControllerKt.currentBackStackEntryAsState(navController, composer, 0).getValue();
                    NavDestination destination;
                    String route;
                    // The route comes from the destination of the current back stack entry. It
                    // stays null when there is no entry yet or the entry has no destination, and
                    // BottomNavigationComponent receives that null.
                    if (entry != null && (destination = entry.b_3) != null) {
                        route = destination.i;
                    } else {
                        route = null;
                    }
                    w1_2 mutableState = this.$sharedState;
                    NavGraphMarker selected = (NavGraphMarker) mutableState.getValue();
                    MainScreenViewModel viewModel = (MainScreenViewModel) this.$stateHolder;
                    composer.startReplaceGroup(1481362784);
                    boolean changedInstance = composer.changedInstance(navController);
                    Object rememberedValue = composer.rememberedValue();
                    androidx.compose.runtime.k_2 empty = androidx.compose.runtime.l_2.b;
                    // onSelect is rebuilt when navController is a different instance or when the
                    // slot holds nothing yet; otherwise the lambda from an earlier composition is
                    // reused, along with the mutableState it captured.
                    rememberSelect: {
                        if (!changedInstance) {
                            Composer.Companion.getClass();
                            if (rememberedValue != empty) {
                                break rememberSelect;
                            }
                        }
                        rememberedValue = new MainActivityLambda(2, navController, mutableState);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ut.l_2 onSelect = (ut.l_2) rememberedValue;
                    Object rememberedValue2 = ComposerGroups.nextGroupRememberedValue(composer, 1481392098);
                    Composer.Companion.getClass();
                    // onStateChange has no key, so it is created once from the shared state and
                    // reused afterwards.
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = new StateCallbackLambda(mutableState, 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    ut.l_2 onStateChange = (ut.l_2) rememberedValue2;
                    composer.endReplaceGroup();
                    boolean podcastEnabled = viewModel.podcastEnabled;
                    BottomNavigationUi.BottomNavigationComponent(route, selected, viewModel.searchEnabled, podcastEnabled, onSelect, onStateChange, composer, 196608);
                }
                return ft.z_2.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    String title = StringResources_androidKt.stringResource(StringRes.podcasts, composer2, 0);
                    // isDark is the inverse of the theme's light flag, so a light palette gives
                    // false.
                    boolean isDark = !AppTheme2.INSTANCE.getColors(composer2, AppTheme2.$stable).isLight();
                    // The float is read during composition, so a change to it recomposes the bar
                    // with the new Dp.
                    float dp = Dp.constructor_impl(((s1_2) this.$sharedState).getFloatValue());
                    composer2.startReplaceGroup(566946449);
                    kotlinx.coroutines.m0_2 scope = (kotlinx.coroutines.m0_2) this.$scope;
                    boolean changedInstance = composer2.changedInstance(scope);
                    LazyListState listState = (LazyListState) this.$stateHolder;
                    // Bitwise | rather than || runs both changed checks on every pass. Each call
                    // reads and updates its own slot, so skipping one would shift the slots that
                    // follow. A new scope or a changed listState rebuilds ScrollToTopLauncher.
                    boolean changed = changedInstance | composer2.changed(listState);
                    Object rememberedValue = composer2.rememberedValue();
                    rememberScroll: {
                        if (!changed) {
                            Composer.Companion.getClass();
                            if (rememberedValue != androidx.compose.runtime.l_2.b) {
                                break rememberScroll;
                            }
                        }
                        rememberedValue = new ScrollToTopLauncher(scope, listState, 1);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    ut.a_2 onTitleClick = (ut.a_2) rememberedValue;
                    composer2.endReplaceGroup();
                    TopAppBarKt.TopAppBar_aA_HZ9I(title, true, isDark, dp, null, null, null, onTitleClick, composer2, 48, 112);
                }
                return ft.z_2.INSTANCE;
            }
        }
    }
}
