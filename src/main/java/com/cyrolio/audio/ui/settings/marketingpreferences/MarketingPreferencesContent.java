/*
 * Serves two composable bodies from one Function2 class, chosen by a variant fixed at
 * construction. The two Object fields change meaning with the variant. Both branches first run the
 * same skip test on the low two bits of the incoming changed value, and skip the whole group when
 * it passes.
 */
package com.cyrolio.audio.ui.settings.marketingpreferences;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.DpKt;

import com.cyrolio.audio.StringRes;
import com.cyrolio.design.component.TopAppBarKtKt;

import kotlin.Unit;

import app.theme.AppTheme;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Variant 0 draws the top app bar; any other variant invokes the column content with its scope.
public final class MarketingPreferencesContent implements Function2 {
    /**
     * 0 selects the top-bar branch; every other value, negatives included, takes the default
     * branch.
     */
    public final int variant;
    /**
     * A ScrollState for variant 0, otherwise the Function3 to invoke.
     */
    public final Object scrollStateOrContent;
    /**
     * The back callback for variant 0, otherwise the scope passed as the Function3's first
     * argument.
     */
    public final Object onBackOrScope;


    public MarketingPreferencesContent(int variant, Object scrollStateOrContent, Object onBackOrScope) {
        this.variant = variant;
        this.scrollStateOrContent = scrollStateOrContent;
        this.onBackOrScope = onBackOrScope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Casts depend on variant: 0 needs a ScrollState and an kotlin.jvm.functions.Function0, any other needs a Function3; a
        // mismatch throws ClassCastException.
        switch (this.variant) {
            case 0: {
                final Composer composer = (Composer) composerArg;
                // Skips only when the low two bits equal 2 and the composer allows skipping, e.g.
                // changed 6 (0b110) gives 2 and may skip, while changed 7 gives 3 and always
                // draws.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String stringResource = StringResources_androidKt.stringResource(StringRes.marketing_preferences_title, composer, 0);
                    // The dark flag is the inverse of the current theme colors' isLight.
                    final boolean isDark = !AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).isLight();
                    // The raw scroll value is turned into Dp one to one, so a scroll value of 24
                    // becomes 24 dp.
                    TopAppBarKtKt.TopAppBar_aA_HZ9I(stringResource, true, null, DpKt.getDp(((ScrollState) this.scrollStateOrContent).getValue()), (kotlin.jvm.functions.Function0) this.onBackOrScope, isDark, null, null, composer, 0x30, 0xc4);
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) composerArg;
                // Uses the same skip test; otherwise it invokes the Function3 with the stored
                // scope, the composer and a changed value of 0.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ((Function3) this.scrollStateOrContent).invoke(this.onBackOrScope, composer, Integer.valueOf(0));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
