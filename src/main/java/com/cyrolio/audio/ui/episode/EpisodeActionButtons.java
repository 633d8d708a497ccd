/*
 * Renders either a trailing action button for a top bar or the For You tab of bottom navigation,
 * chosen by the kind stored at construction. EpisodeTopBarContent builds kinds 0, 1 and 2 with the
 * first constructor, which draw a save or follow button inside a box scope. The second constructor
 * fixes kind 3 and reuses the same three untyped fields to carry a ScrollToTopViewModel, a
 * Function1 and an s3_2 into BottomNavItemHost.TabContent. invoke receives a receiver, an
 * argument, the composer and the changed flags, and always returns Unit.
 */
package com.cyrolio.audio.ui.episode;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.material3.s3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.navigation.NavBackStackEntry;

import com.cyrolio.audio.ui.SavedItemState;
import com.cyrolio.audio.ui.navigation.BottomNavItemHost;
import com.cyrolio.audio.ui.navigation.ForYouRoute;
import com.cyrolio.audio.ui.navigation.ForYouTab;
import com.cyrolio.audio.ui.navigation.ScrollToTopViewModel;
import com.cyrolio.design.component.ActionButtons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import app.errors.DialogSpec;

import util.ParameterChecks;

public final class EpisodeActionButtons implements Function4 {
    /**
     * Selects the branch in invoke: 0 and 1 draw the save button, 2 the follow button, and any
     * other value the For You tab content.
     */
    public final int kind;
    /**
     * Holds a SavedItemState for kinds 0 to 2 and a ScrollToTopViewModel for kind 3, depending on
     * which constructor ran.
     */
    public final Object savedState;

    /**
     * A DialogSpec for kinds 0 to 2, where a button is drawn only while it is null; for kind 3 it
     * is the Function1 handed to TabContent.
     */
    public final Object episode;

    /**
     * A BoxScopeInstance for kinds 0 to 2 and an s3_2 for kind 3.
     */
    public final Object scope;
    public final Function0 onClick;

    public EpisodeActionButtons(SavedItemState savedState, DialogSpec episode, BoxScopeInstance scope, Function0 onClick, int kind) {
        this.kind = kind;
        this.savedState = savedState;
        this.episode = episode;
        this.scope = scope;
        this.onClick = onClick;
    }

    public EpisodeActionButtons(ScrollToTopViewModel savedState, Function1 episode, Function0 onClick, s3_2 scope) {
        this.kind = 3;
        this.savedState = savedState;
        this.episode = episode;
        this.onClick = onClick;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object receiver, Object argument, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                ((Color) receiver).unbox_impl();
                float fraction = ((Number) argument).floatValue();
                Composer composer = (Composer) composerArg;
                int checkResult = ((Number) changedArg).intValue();
                // Fills in the fraction's change bits only when the caller left them unset: 0x20
                // if the composer sees a new value, 0x10 if it is unchanged.
                if ((checkResult & 0x30) == 0) {
                    checkResult |= composer.changed(fraction) ? 0x20 : 0x10;
                }
                // Skips only when the masked flags equal 0x90, which needs the unchanged bit 0x10
                // set and the force bit 0x1 clear, and the composer permits skipping.
                if ((checkResult & 0x91) == 0x90 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if (savedState != SavedItemState.None && episode == null) {
                    boolean isSaved = savedState == SavedItemState.Saved;
                    // Shifting by three moves the fraction's bits from its slot here (0x70) to the
                    // callee's third-parameter slot (0x380); for example, 0x20 becomes 0x100.
                    ActionButtons.SaveEpisodeButton((BoxScopeInstance) scope, isSaved, fraction, onClick, composer, (checkResult << 3) & 0x380);
                }
                return Unit.INSTANCE;
            }
            // Same steps as kind 0, including the save button.
            case 1: {
                ((Color) receiver).unbox_impl();
                float fraction = ((Number) argument).floatValue();
                Composer composer = (Composer) composerArg;
                int checkResult = ((Number) changedArg).intValue();
                if ((checkResult & 0x30) == 0) {
                    checkResult |= composer.changed(fraction) ? 0x20 : 0x10;
                }
                if ((checkResult & 0x91) == 0x90 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if (savedState != SavedItemState.None && episode == null) {
                    boolean isSaved = savedState == SavedItemState.Saved;
                    ActionButtons.SaveEpisodeButton((BoxScopeInstance) scope, isSaved, fraction, onClick, composer, (checkResult << 3) & 0x380);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ((Color) receiver).unbox_impl();
                float fraction = ((Number) argument).floatValue();
                Composer composer = (Composer) composerArg;
                int checkResult = ((Number) changedArg).intValue();
                if ((checkResult & 0x30) == 0) {
                    checkResult |= composer.changed(fraction) ? 0x20 : 0x10;
                }
                if ((checkResult & 0x91) == 0x90 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if (savedState != SavedItemState.None && episode == null) {
                    boolean isSaved = savedState == SavedItemState.Saved;
                    // Kind 2 differs from kinds 0 and 1 only here, drawing the follow button
                    // instead of the save button.
                    ActionButtons.FollowShowButton((BoxScopeInstance) scope, isSaved, fraction, onClick, composer, (checkResult << 3) & 0x380);
                }
                return Unit.INSTANCE;
            }
            // Reached for kind 3 and for any other unmatched value; the casts below assume the
            // second constructor filled the fields.
            default: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) receiver;
                NavBackStackEntry entry = (NavBackStackEntry) argument;
                Composer composer = (Composer) composerArg;
                // Hands the flags, the receiver and the back stack entry, labelled
                // $this$composable and it, to ParameterChecks before they are used.
                ParameterChecks.checkLambdaParameters((Number) changedArg, animatedContentScope, "$this$composable", entry, "it");
                String route = ForYouTab.INSTANCE.route;
                s3_2 hostState = (s3_2) scope;
                ScrollToTopViewModel viewModel = (ScrollToTopViewModel) savedState;
                // Hosts the For You route, using a remembered ForYouRoute built from the view
                // model and s3_2 as the tab body, and passes the Function1 and click callback
                // straight through.
                BottomNavItemHost.TabContent(null, route, viewModel, ComposableLambdaKt.rememberComposableLambda(-464766201, true, new ForYouRoute(viewModel, hostState), composer, 54), (Function1) episode, onClick, true, composer, 1575936, 1);
                return Unit.INSTANCE;
            }
        }
    }
}
