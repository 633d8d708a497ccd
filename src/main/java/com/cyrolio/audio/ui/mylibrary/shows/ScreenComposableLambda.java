/*
 * One restart class for two unrelated composables. Each constructor fixes the kind and loads the
 * shared Object-typed fields in its own order, and invoke casts them back to the types its kind's
 * composable expects. Both branches ignore the incoming change argument, force bit 0 into the
 * stored change word before updateChangedFlags, and pass defaultFlags unchanged.
 */
package com.cyrolio.audio.ui.mylibrary.shows;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.cyrolio.audio.ui.navigation.NavGraphKt;
import com.cyrolio.audio.ui.navigation.ScrollToTopViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restarts either the subscriptions screen (kind 0) or the main navigation graph (kind 1).
 */
public final class ScreenComposableLambda implements Function2 {
    public final int kind;
    /**
     * subject, controller, modifier, state and extra hold different types per kind. For example,
     * controller is a Function0 for kind 0 and a NavHostController for kind 1, so each must be
     * read only with the cast its kind's branch uses.
     */
    public final Object subject;
    public final Function0 onAction;
    public final Object controller;
    public final Function1 onEvent;
    public final Object modifier;
    public final Object state;
    public final Object extra;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Six function arguments fill onAction, controller, onEvent, modifier, state and extra in that
     * order, whatever the field names suggest, and invoke passes them back in the same order.
     */
    public ScreenComposableLambda(MySubscriptionsViewModel viewModel, Function0 onAction, Function0 controller,
            Function1 onEvent, Function1 modifier, Function1 state, Function1 extra, int changedFlags,
            int defaultFlags) {
        this.kind = 0;
        this.subject = viewModel;
        this.onAction = onAction;
        this.controller = controller;
        this.onEvent = onEvent;
        this.modifier = modifier;
        this.state = state;
        this.extra = extra;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Here each field holds the type its name suggests, and invoke hands them to MainNavGraph in
     * constructor order.
     */
    public ScreenComposableLambda(String startDestination, NavHostController controller, Modifier modifier,
            ScrollToTopViewModel state, Function1 onEvent, Function0 onAction, TooltipState extra, int changedFlags,
            int defaultFlags) {
        this.kind = 1;
        this.subject = startDestination;
        this.controller = controller;
        this.modifier = modifier;
        this.state = state;
        this.onEvent = onEvent;
        this.onAction = onAction;
        this.extra = extra;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The constructors only ever set kind 0 or 1, so the default branch is the kind 1 path.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Bit 0 is ORed in first, so a stored 8 is sent as 9.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MySubscriptionsScreenKt.MySubscriptionsScreen((MySubscriptionsViewModel) this.subject, this.onAction,
                        (Function0) this.controller, this.onEvent, (Function1) this.modifier, (Function1) this.state,
                        (Function1) this.extra, composer, iUpdateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                NavGraphKt.MainNavGraph((String) this.subject, (NavHostController) this.controller, (Modifier) this.modifier,
                        (ScrollToTopViewModel) this.state, this.onEvent, this.onAction, (TooltipState) this.extra, composer,
                        iUpdateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
