package com.cyrolio.audio.ui.settings.premiumupsell;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s2_2;

import com.cyrolio.design.component.RadioButtonColumnKt;
import com.cyrolio.design.component.OverlappingMiniDiscsKt;

import ft.z_2;

import java.util.List;

import functions.p_2;

// Variant selects which composable is rendered with the shared list.
public final class PremiumUpsellPreviewContent implements p_2 {
    public final int variant;
    public final List items;
    public final int changed;


    /**
     * Parameter order is items, changed, variant, not the field order.
     */
    public PremiumUpsellPreviewContent(List items, int changed, int variant) {
        this.variant = variant;
        this.items = items;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer;
        // Only 0 and 1 are distinct; every other value, negatives included, renders
        // RadioButtonColumn.
        switch (this.variant) {
            case 0:
                composer = (Composer) o;
                ((Number) o2).intValue();
                // Bit 0 set on the stored flags keeps each rerun from being skipped.
                PremiumUpsellScreenKt.PreviewStations(this.items, composer, s2_2.updateChangedFlags(changed | 1));
                return z_2.INSTANCE;
            case 1:
                composer = (Composer) o;
                ((Number) o2).intValue();
                OverlappingMiniDiscsKt.OverlappingMiniDiscs(this.items, composer, s2_2.updateChangedFlags(changed | 1));
                return z_2.INSTANCE;
            default:
                composer = (Composer) o;
                ((Number) o2).intValue();
                RadioButtonColumnKt.RadioButtonColumn(this.items, composer, s2_2.updateChangedFlags(changed | 1));
                return z_2.INSTANCE;
        }
    }
}
