/*
 * Replays one of three list composables with a stored list and changed mask. Variant 0 calls
 * StationPreviewKt.PreviewStations, variant 1 calls OverlappingMiniDiscs, and any other value
 * calls RadioButtonColumn. Each branch casts the composer and reads and drops the incoming changed
 * value. It then passes the stored mask, with bit 1 set, through updateChangedFlags and returns
 * Unit.
 */
package com.cyrolio.audio.ui.settings.premiumupsell;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.design.component.RadioButtonColumnKt;
import com.cyrolio.design.component.OverlappingMiniDiscsKtKt;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function2;

// Variant selects which composable is rendered with the shared list.
public final class PremiumUpsellPreviewContent implements Function2 {
    public final int variant;
    public final List items;
    public final int changed;


    /**
     * The constructor takes the list and mask before the variant, which differs from the field
     * order.
     */
    public PremiumUpsellPreviewContent(List items, int changed, int variant) {
        this.variant = variant;
        this.items = items;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        switch (this.variant) {
            case 0:
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // A stored changed of 4 is passed on as updateChangedFlags(5).
                StationPreviewKt.PreviewStations(this.items, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                OverlappingMiniDiscsKtKt.OverlappingMiniDiscs(this.items, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // Any variant other than 0 or 1, including negatives, renders RadioButtonColumn.
            default:
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                RadioButtonColumnKt.RadioButtonColumn(this.items, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
