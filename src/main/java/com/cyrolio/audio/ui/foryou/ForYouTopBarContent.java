/*
 * Builds the For You top app bar from a localized title, the theme's light or dark setting, a
 * title alpha read from showTitleState, and two remembered composable slots. One slot is the
 * navigation icon; the other is an action row built from the tooltip state and the search,
 * settings, tab and back callbacks. A scroll action is remembered against scope and scrollState
 * and is rebuilt only when either of them changes.
 */
package com.cyrolio.audio.ui.foryou;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.w1_2;
import androidx.compose.ui.res.StringResources_androidKt;

import com.cyrolio.design.component.TopAppBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.m0_2;

import app.resource.StringIds;
import app.theme.AppTheme;

/**
 * Composable content of the For You top app bar.
 */
public final class ForYouTopBarContent implements Function2<Composer, Integer, Unit> {
    public final m0_2 scope;
    public final ScrollState scrollState;
    public final w1_2 showTitleState;
    public final Function1<Integer, Unit> onTabSelected;
    public final Function0<Unit> onBackClick;
    public final TooltipState tooltipState;
    public final Function0<Unit> onSearchClick;
    public final Function0<Unit> onSettingsClick;

    public ForYouTopBarContent(m0_2 scope, ScrollState scrollState, w1_2 showTitleState, boolean includeSettings, Function0<Unit> onNavigate, TooltipState tooltipState, Function0<Unit> onSearchClick, Function0<Unit> onSettingsClick, Function1<Integer, Unit> onTabSelected, Function0<Unit> onBackClick) {
        this.scope = scope;
        this.scrollState = scrollState;
        this.showTitleState = showTitleState;
        this.tooltipState = tooltipState;
        this.onSearchClick = onSearchClick;
        this.onSettingsClick = onSettingsClick;
        this.onTabSelected = onTabSelected;
        this.onBackClick = onBackClick;
    }

    @Override
    public Unit invoke(Composer $composer, Integer $changed) {
        // Skips recomposition when the low $changed bits equal 2 and the composer allows skipping,
        // keeping the bar emitted earlier.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            String title = StringResources_androidKt.stringResource(StringIds.for_you_top_bar, $composer, 0);
            // Dark is simply the negation of the current palette's isLight, so any non-light
            // palette counts as dark.
            boolean isDark = !AppTheme.INSTANCE.getColors($composer, AppTheme.$stable).isLight();
            // The alpha comes from showTitleState through ForYouScreen's accessor, so the title's
            // visibility follows whatever that state holds.
            float titleAlpha = ForYouScreenKt._access$ForYouScreen$lambda$35(this.showTitleState);
            Function2 navigationIcon = ComposableLambdaKt.rememberComposableLambda(-917253694, true, new ForYouColorSlotLambda(), $composer, 54);
            Function2 actions = ComposableLambdaKt.rememberComposableLambda(1761083505, true, new ForYouItemRow(this.tooltipState, this.onSearchClick, this.onSettingsClick, this.onTabSelected, this.onBackClick), $composer, 54);
            $composer.startReplaceGroup(1234598194);
            // The bitwise | runs both change checks on every pass, which keeps the composer's
            // recorded inputs in step. A short-circuit || would skip the second check whenever the
            // first returned true.
            boolean invalid = $composer.changedInstance(this.scope) | $composer.changed(this.scrollState);
            Object remembered = $composer.rememberedValue();
            // The scroll action is rebuilt when scope changes by instance, when scrollState
            // changes, or on first composition when the slot is still empty.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new ForYouActionLambda22(0, this.scope, this.scrollState);
                $composer.updateRememberedValue(remembered);
            }
            $composer.endReplaceGroup();
            Function0 scrollAction = (Function0) remembered;
            TopAppBarKt.TopAppBar_aA_HZ9I_2(title, false, isDark, titleAlpha, null, navigationIcon, actions, scrollAction, $composer, 1769520, 16);
        }
        return Unit.INSTANCE;
    }
}
