/*
 * Holds the arguments of one BenefitCard call and repeats that call whenever the runtime invokes
 * it with a composer. The modifier, title, subtitle, icon resource and the two flag words are
 * replayed exactly as stored.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BenefitCardLambda implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final int $$default;
    public final int $iconRes;
    public final Modifier $modifier;
    public final String $subtitle;
    public final String $title;

    public BenefitCardLambda(Modifier $modifier, String $title, String $subtitle, int $iconRes, int $$changed, int $$default) {
        this.$modifier = $modifier;
        this.$title = $title;
        this.$subtitle = $subtitle;
        this.$iconRes = $iconRes;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public Unit invoke(Composer $composer, Integer $force) {
        return invoke($composer, $force.intValue());
    }

    public final Unit invoke(Composer $composer, int $force) {
        // Bit 0 is ORed into the stored changed word before updateChangedFlags adjusts it.
        // $$default is forwarded untouched, and the int argument of this method is never read.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        BenefitCardKtKt.BenefitCard(this.$modifier, this.$title, this.$subtitle, this.$iconRes, $composer, $dirty, this.$$default);
        return Unit.INSTANCE;
    }
}
