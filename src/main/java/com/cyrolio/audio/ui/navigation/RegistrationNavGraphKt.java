/*
 * Composes the registration flow's navigation host, starting at the name route. The controller
 * parameter is optional: when bit 0 of the defaults mask is set, a remembered controller is
 * created instead. The back action depends on whether the soft keyboard is visible, so it either
 * clears focus or uses an action built on the controller. The back action and four transition
 * lambdas are cached in composer slots and passed to NavHost, together with a graph builder that
 * captures the controller and the back action. When a restart scope is returned, it is set to run
 * the function again with the same flags.
 */
package com.cyrolio.audio.ui.navigation;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.navigation.compose.NavHostKt;

import com.cyrolio.audio.ui.login.ClearFocusAction;
import com.cyrolio.audio.ui.login.RecomposeCallback;

import composehelpers.ComposeHelpers;

public abstract class RegistrationNavGraphKt {
    /**
     * i holds the caller's changed flags and i2 the defaults mask. Only the controller's bits of i
     * and bit 0 of i2 are examined.
     */
    public static final void RegistrationNavGraph(NavHostController navHostController, Composer composer, int i, int i2) {
        Composer startRestartGroup = composer.startRestartGroup(967844199);
        int changedFlags;
        NavHostController navHostController2;
        // If the caller supplied no change bits for the controller (bits 1 and 2 clear), they are
        // computed here. The result is 4 if the instance changed and 2 if it is unchanged or
        // omitted. Example: i = 0 with an unchanged controller gives changedFlags = 2.
        if ((i & 6) == 0) {
            int changedBits;
            if ((i2 & 1) == 0) {
                ComposerImpl composerImpl = (ComposerImpl) startRestartGroup;
                navHostController2 = navHostController;
                if (composerImpl.changedInstance(navHostController)) {
                    changedBits = 4;
                } else {
                    changedBits = 2;
                }
            } else {
                navHostController2 = navHostController;
                changedBits = 2;
            }
            changedFlags = changedBits | i;
        } else {
            navHostController2 = navHostController;
            changedFlags = i;
        }
        ComposerImpl skippingComposer;
        // The body is skipped only when changedFlags & 3 equals 2 and the composer is skipping.
        // Example: 2 skips, while 3 (force bit set) and 4 (changed) do not.
        if ((changedFlags & 3) == 2 && (skippingComposer = (ComposerImpl) startRestartGroup).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            ComposerImpl composer2 = (ComposerImpl) startRestartGroup;
            // The controller default is evaluated only inside this defaults block.
            composer2.startDefaults();
            // When bit 0 of i is set and the defaults are still valid, the earlier default is kept
            // by skipping the group. If the controller was omitted, bits 1 to 3 of its flags are
            // cleared.
            if ((i & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                if ((i2 & 1) != 0) {
                    changedFlags &= ~0xe;
                }
            } else if ((i2 & 1) != 0) {
                // With no controller supplied, a remembered one is created. Its change bits are
                // cleared because they described the omitted argument.
                navHostController2 = NavHostControllerKt.rememberNavController(new Navigator[0], startRestartGroup, 0);
                changedFlags &= ~0xe;
            }
            composer2.endDefaults();
            // The focus manager is read from the composition local so that the keyboard branch can
            // clear focus.
            FocusManager focusManager = (FocusManager) composer2.consume(CompositionLocalsKt.getLocalFocusManager());
            boolean imeVisible = WindowInsets_androidKt.isImeVisible(WindowInsets.Companion, startRestartGroup, 6);
            androidx.compose.runtime.k_2 empty = androidx.compose.runtime.l_2.b;
            ut.a_2 backAction;
            // While the keyboard is shown the back action clears focus.
            if (imeVisible) {
                // Each branch opens its own replace groups. This keeps one branch's cached back
                // action out of the other branch's slot when keyboard visibility flips.
                composer2.startReplaceGroup(930983385);
                composer2.startReplaceGroup(-1078346631);
                boolean changedInstance = composer2.changedInstance(focusManager);
                Object cachedValue = composer2.nextSlotForCache();
                if (changedInstance || cachedValue == empty) {
                    cachedValue = new ClearFocusAction(focusManager, 2);
                    composer2.updateCachedValue(cachedValue);
                }
                backAction = (ut.a_2) cachedValue;
                composer2.end(false);
                composer2.end(false);
            } else {
                composer2.startReplaceGroup(931034070);
                composer2.startReplaceGroup(-1078344996);
                boolean changedInstance = composer2.changedInstance(navHostController2);
                Object cachedValue = composer2.nextSlotForCache();
                if (changedInstance || cachedValue == empty) {
                    // Without the keyboard, back uses an action built on the controller. It is
                    // rebuilt only when the controller instance changes.
                    cachedValue = new NavControllerAction(navHostController2, 24);
                    composer2.updateCachedValue(cachedValue);
                }
                backAction = (ut.a_2) cachedValue;
                composer2.end(false);
                composer2.end(false);
            }
            String startRoute = NameRoute.INSTANCE.route;
            composer2.startReplaceGroup(-1078339854);
            Object cachedEnter = composer2.nextSlotForCache();
            // The transition lambdas capture nothing, so each is created once when its slot is
            // empty and then reused.
            if (cachedEnter == empty) {
                cachedEnter = new SignedOutSerializer(11);
                composer2.updateCachedValue(cachedEnter);
            }
            ut.l_2 enterTransition = (ut.l_2) cachedEnter;
            Object cachedExit = ComposeHelpers.replaceGroupSlot(-1078337261, composer2, false);
            if (cachedExit == empty) {
                cachedExit = new SignedOutSerializer(12);
                composer2.updateCachedValue(cachedExit);
            }
            ut.l_2 exitTransition = (ut.l_2) cachedExit;
            Object cachedPopEnter = ComposeHelpers.replaceGroupSlot(-1078334512, composer2, false);
            if (cachedPopEnter == empty) {
                cachedPopEnter = new SignedOutSerializer(13);
                composer2.updateCachedValue(cachedPopEnter);
            }
            ut.l_2 popEnterTransition = (ut.l_2) cachedPopEnter;
            Object cachedPopExit = ComposeHelpers.replaceGroupSlot(-1078331887, composer2, false);
            if (cachedPopExit == empty) {
                cachedPopExit = new SignedOutSerializer(14);
                composer2.updateCachedValue(cachedPopExit);
            }
            ut.l_2 popExitTransition = (ut.l_2) cachedPopExit;
            composer2.end(false);
            composer2.startReplaceGroup(-1078329015);
            // The builder depends on both the controller and the back action. Both checks run
            // through the non-short-circuit OR, so each one is recorded in the composer.
            boolean changed = composer2.changedInstance(navHostController2) | composer2.changed(backAction);
            Object cachedBuilder = composer2.nextSlotForCache();
            if (changed || cachedBuilder == empty) {
                cachedBuilder = new NavGraphBuilderAction(navHostController2, backAction, 6);
                composer2.updateCachedValue(cachedBuilder);
            }
            ut.l_2 builder = (ut.l_2) cachedBuilder;
            composer2.end(false);
            // Only the controller's change bits (changedFlags & 0xe) are forwarded, combined with
            // fixed flags for the other parameters.
            NavHostKt.NavHost(navHostController2, startRoute, null, null, null, enterTransition, exitTransition,
                    popEnterTransition, popExitTransition, null, builder, startRestartGroup,
                    changedFlags & 0xe | 0x6db0000, 0, 540);
        }
        // If a restart scope is returned, its block is set to run this function again. It uses the
        // original i and i2 and the controller actually used, which may be the remembered default.
        ScopeUpdateScope endRestartGroup = ((ComposerImpl) startRestartGroup).endRestartGroup();
        if (endRestartGroup != null) {
            RecomposeCallback recomposeCallback = new RecomposeCallback(i, i2, 3, navHostController2);
            ((RecomposeScopeImpl) endRestartGroup).block = recomposeCallback;
        }
    }
}
