/*
 * Builds the content for four bottom-navigation tab routes: search, on-air, on-demand and
 * podcasts, selected by the last constructor argument. Each case first installs a back handler
 * whose action is a NavActionHandler over the shared NavController. That action is remembered in a
 * replace group and rebuilt only when the controller instance changes. Each case then hosts its
 * tab through NavGraphKt.BottomNavItemHost, passing the tab's route, the shared
 * ScrollToTopViewModel and the navigate and back callbacks. Search uses a prebuilt static content
 * lambda, while the other three remember a composable lambda that wraps MainTabContent with
 * indices 0 to 2.
 */
package com.cyrolio.audio.ui.navigation;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import outlined.CompositionCache;

public final class ScaffoldRouteContent implements Function4 {
    /**
     * The controller, the callbacks and the state holder are shared by all four cases. Only
     * $switch_field decides which tab an instance builds.
     */
    public final NavController $navController;
    public final Function0 $onBack;
    public final Function1 $onNavigate;
    public final ScrollToTopViewModel $stateHolder;
    public final int $switch_field;

    public ScaffoldRouteContent(NavController navController, ScrollToTopViewModel scrollToTopViewModel, Function1 function1, Function0 function0, int i) {
        this.$switch_field = i;
        this.$navController = navController;
        this.$stateHolder = scrollToTopViewModel;
        this.$onNavigate = function1;
        this.$onBack = function0;
    }

    @Override // kotlin.jvm.functions.Function4
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.$switch_field) {
            case 0:
                AnimatedContentScope AnimatedNavGraphHost = (AnimatedContentScope) obj;
                NavBackStackEntry it = (NavBackStackEntry) obj2;
                Composer $composer = (Composer) obj3;
                CompositionCache.checkParams((Number) obj4, AnimatedNavGraphHost, "$this$composable", it, "it");
                // Each case uses its own group key and its own NavActionHandler integer (11, 16,
                // 17, 18), so the four back actions do not share a remembered slot.
                $composer.startReplaceGroup(-1356570229);
                NavController navController = this.$navController;
                boolean changed = $composer.changedInstance(navController);
                Object remembered = $composer.rememberedValue();
                // The back action is rebuilt only when the controller instance changed or the slot
                // is empty. Example: on the first composition the slot reads as empty, so a
                // handler over the controller and 11 is stored. Later recompositions with the same
                // controller reuse it.
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new NavActionHandler(navController, 11);
                    $composer.updateRememberedValue(remembered);
                }
                Function0 backPress = (Function0) remembered;
                // The group holds only the remembered back action. BackHandler and the tab host
                // are composed after it closes.
                $composer.endReplaceGroup();
                // The remembered action is the second argument. The same false and trailing 0, 1
                // are passed in all four cases.
                BackHandlerKt.BackHandler(false, backPress, $composer, 0, 1);
                String route = SearchBottomNavItem.INSTANCE.route;
                // Search takes a static lambda shared by every instance, so no content lambda is
                // remembered for this tab.
                ComposableLambdaImpl content = NavGraphLambdas.lambda1;
                // The host receives the stored navigate and back callbacks unchanged. Apart from
                // the route and the content, its arguments, including the trailing 3072 and 65,
                // are the same in every case.
                NavGraphKt.BottomNavItemHost(null, route, this.$stateHolder, content, this.$onNavigate, this.$onBack, false, $composer, 3072, 65);
                return Unit.INSTANCE;
            case 1:
                AnimatedContentScope AnimatedNavGraphHost2 = (AnimatedContentScope) obj;
                NavBackStackEntry it2 = (NavBackStackEntry) obj2;
                Composer $composer2 = (Composer) obj3;
                CompositionCache.checkParams((Number) obj4, AnimatedNavGraphHost2, "$this$composable", it2, "it");
                $composer2.startReplaceGroup(-1356667893);
                NavController navController2 = this.$navController;
                boolean changed2 = $composer2.changedInstance(navController2);
                Object remembered2 = $composer2.rememberedValue();
                if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                    remembered2 = new NavActionHandler(navController2, 16);
                    $composer2.updateRememberedValue(remembered2);
                }
                Function0 backPress2 = (Function0) remembered2;
                $composer2.endReplaceGroup();
                BackHandlerKt.BackHandler(false, backPress2, $composer2, 0, 1);
                String route2 = OnAirTab.INSTANCE.route;
                ScrollToTopViewModel stateHolder2 = this.$stateHolder;
                // rememberComposableLambda keeps a single lambda object at this call site across
                // recompositions. Here it wraps MainTabContent index 0, built over the same state
                // holder that is passed to the host.
                NavGraphKt.BottomNavItemHost(null, route2, stateHolder2, ComposableLambdaKt.rememberComposableLambda(716540222, true, new MainTabContent(stateHolder2, 0), $composer2, 54), this.$onNavigate, this.$onBack, false, $composer2, 3072, 65);
                return Unit.INSTANCE;
            case 2:
                AnimatedContentScope AnimatedNavGraphHost3 = (AnimatedContentScope) obj;
                NavBackStackEntry it3 = (NavBackStackEntry) obj2;
                Composer $composer3 = (Composer) obj3;
                CompositionCache.checkParams((Number) obj4, AnimatedNavGraphHost3, "$this$composable", it3, "it");
                $composer3.startReplaceGroup(-1356638485);
                NavController navController3 = this.$navController;
                boolean changed3 = $composer3.changedInstance(navController3);
                Object remembered3 = $composer3.rememberedValue();
                if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
                    remembered3 = new NavActionHandler(navController3, 17);
                    $composer3.updateRememberedValue(remembered3);
                }
                Function0 backPress3 = (Function0) remembered3;
                $composer3.endReplaceGroup();
                BackHandlerKt.BackHandler(false, backPress3, $composer3, 0, 1);
                String route3 = OnDemandTab.INSTANCE.route;
                ScrollToTopViewModel stateHolder3 = this.$stateHolder;
                // Same as the on-air case, but with MainTabContent index 1 and its own lambda key.
                NavGraphKt.BottomNavItemHost(null, route3, stateHolder3, ComposableLambdaKt.rememberComposableLambda(1643294975, true, new MainTabContent(stateHolder3, 1), $composer3, 54), this.$onNavigate, this.$onBack, false, $composer3, 3072, 65);
                return Unit.INSTANCE;
            // Covers value 3 and any other value passed to the constructor.
            default:
                AnimatedContentScope AnimatedNavGraphHost4 = (AnimatedContentScope) obj;
                NavBackStackEntry it4 = (NavBackStackEntry) obj2;
                Composer $composer4 = (Composer) obj3;
                CompositionCache.checkParams((Number) obj4, AnimatedNavGraphHost4, "$this$composable", it4, "it");
                $composer4.startReplaceGroup(-1356601589);
                NavController navController4 = this.$navController;
                boolean changed4 = $composer4.changedInstance(navController4);
                Object remembered4 = $composer4.rememberedValue();
                if (changed4 || remembered4 == Composer.Companion.getEmpty()) {
                    remembered4 = new NavActionHandler(navController4, 18);
                    $composer4.updateRememberedValue(remembered4);
                }
                Function0 backPress4 = (Function0) remembered4;
                $composer4.endReplaceGroup();
                BackHandlerKt.BackHandler(false, backPress4, $composer4, 0, 1);
                String route4 = PodcastsBottomNavItem.INSTANCE.route;
                ScrollToTopViewModel stateHolder4 = this.$stateHolder;
                // Same as the on-air case, but with MainTabContent index 2 and its own lambda key.
                NavGraphKt.BottomNavItemHost(null, route4, stateHolder4, ComposableLambdaKt.rememberComposableLambda(-1724917568, true, new MainTabContent(stateHolder4, 2), $composer4, 54), this.$onNavigate, this.$onBack, false, $composer4, 3072, 65);
                return Unit.INSTANCE;
        }
    }
}
