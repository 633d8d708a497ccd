/*
 * Replays one SmallTextButton_W5sY_RQ call with the captured text, click callback, modifier,
 * style, color and an extra int whenever invoked with a composer.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SmallTextButtonLambda implements Function2<Composer, Integer, Unit> {
    public final long $color;
    /**
     * An ordinary argument placed before the composer in the forwarded call, not a flag word, so
     * updateChangedFlags never touches it.
     */
    public final int $flags;
    public final int $$changed;
    public final int $$default;
    public final Function0<Unit> $onClick;
    public final Modifier $$modifier;
    public final TextStyle $style;
    public final String $text;

    public SmallTextButtonLambda(String $text, Function0<Unit> $onClick, Modifier $$modifier, TextStyle $style, long $color, int $flags, int $$changed, int $$default) {
        this.$text = $text;
        this.$onClick = $onClick;
        this.$$modifier = $$modifier;
        this.$style = $style;
        this.$color = $color;
        this.$flags = $flags;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public Unit invoke(Composer $composer, Integer $force) {
        return invoke($composer, $force.intValue());
    }

    public final Unit invoke(Composer $composer, int $force) {
        // Bit 0 is set on the stored changed word before updateChangedFlags. $$default goes
        // through as stored, and $color is a raw long passed unchanged.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SmallTextButtonKtKt.SmallTextButton_W5sY_RQ(this.$text, this.$onClick, this.$$modifier, this.$style, this.$color, this.$flags, $composer, $dirty, this.$$default);
        return Unit.INSTANCE;
    }
}
