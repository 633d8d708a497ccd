/*
 * Composable body that renders MainNavGraph for a route and NavHostController, handing it two
 * remembered callbacks and a TooltipState. The first callback is built from the second
 * MutableState and kept for the life of the composition. The second is built from sheetVisibility
 * and rebuilt whenever Compose reports that state object as changed. Each callback is made inside
 * its own replace group, so the two remember slots stay apart between recompositions.
 */
package com.cyrolio.audio.ui.main;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.cyrolio.audio.ui.debug.StateCallbackLambda;
import com.cyrolio.audio.ui.debug.StateToggleAction;
import com.cyrolio.audio.ui.navigation.NavGraphKt;

public final class MainNavGraphContent implements kotlin.jvm.functions.Function2 {
    public final String $route;
    public final MutableState $sheetVisibility;
    public final androidx.navigation.NavHostController $this_MainNavGraph;
    public final TooltipState $this_MainNavGraphComposable;
    public final MutableState $this_MainNavGraphComposable1;

    public MainNavGraphContent(String route, androidx.navigation.NavHostController navController, MutableState sheetVisibility, TooltipState state, MutableState mutableState) {
        this.$route = route;
        this.$this_MainNavGraph = navController;
        this.$sheetVisibility = sheetVisibility;
        this.$this_MainNavGraphComposable = state;
        this.$this_MainNavGraphComposable1 = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composerImpl = (Composer) composerArg;
        // When the low two bits of the changed flags equal 2 and the composer reports that it may
        // skip, the body is skipped and the earlier output stays in place.
        if ((((Number) changedArg).intValue() & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startReplaceGroup(-1835206444);
            Object objRememberedValue = composerImpl.rememberedValue();
            Composer.Companion.getClass();
            Object empty = Composer.Companion.getEmpty();
            // Empty means this slot was never filled, so the lambda is made only on first
            // composition; later passes reuse it together with the $this_MainNavGraphComposable1
            // it captured then.
            if (objRememberedValue == empty) {
                objRememberedValue = new StateCallbackLambda(this.$this_MainNavGraphComposable1, 2);
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            kotlin.jvm.functions.Function1 setBottomNavHostController = (kotlin.jvm.functions.Function1) objRememberedValue;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-1835204016);
            MutableState sheetVisibility = this.$sheetVisibility;
            boolean zChanged = composerImpl.changed(sheetVisibility);
            Object objRememberedValue2 = composerImpl.rememberedValue();
            if (zChanged || objRememberedValue2 == empty) {
                objRememberedValue2 = new StateToggleAction(sheetVisibility, 3);
                composerImpl.updateRememberedValue(objRememberedValue2);
            }
            kotlin.jvm.functions.Function0 hideBottomSheet = (kotlin.jvm.functions.Function0) objRememberedValue2;
            composerImpl.endReplaceGroup();
            NavGraphKt.MainNavGraph(this.$route, this.$this_MainNavGraph, null, null, setBottomNavHostController, hideBottomSheet, this.$this_MainNavGraphComposable, composerImpl, 24576, 12);
        }
        return kotlin.Unit.INSTANCE;
    }
}
