/*
 * Draws the preferences top app bar from a stored title resource id, scroll state and navigation
 * callback. When the low two bits of the changed value are 2 and the composer can skip, the group
 * is skipped. Otherwise the title string is resolved and the current scroll value is converted to
 * Dp. These are passed with the callback to TopAppBar_aA_HZ9I, with the dark argument fixed at
 * false.
 */
package com.cyrolio.audio.ui.settings.preferences;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.DpKt;

import com.cyrolio.design.component.TopAppBarKtKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class PreferencesTopBar implements Function2 {
    public final int titleRes;
    public final ScrollState scrollState;
    public final kotlin.jvm.functions.Function0 onNavigate;

    public PreferencesTopBar(int titleRes, ScrollState scrollState, kotlin.jvm.functions.Function0 onNavigate) {
        this.titleRes = titleRes;
        this.scrollState = scrollState;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // For example, changed 2 with a skipping composer skips, while changed 0 always draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The scroll value maps one to one onto Dp, so 10 becomes 10 dp.
            TopAppBarKtKt.TopAppBar_aA_HZ9I(StringResources_androidKt.stringResource(this.titleRes, composer, 0), true, null, DpKt.getDp(this.scrollState.getValue()), this.onNavigate, false, null, null, composer, 0x30, 0xe4);
        }
        return Unit.INSTANCE;
    }
}
