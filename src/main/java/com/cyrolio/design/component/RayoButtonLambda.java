/*
 * Keeps the full argument set of one RayoButton_TIVk4_s call and repeats that call when invoked
 * with a composer. This covers the text and click callback, styling values, optional icon and
 * interaction source. Two changed words and a default mask travel with these arguments. The boxed
 * invoke unboxes and delegates to the int overload, which reads only stored fields.
 */
package com.cyrolio.design.component;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RayoButtonLambda implements Function2<Composer, Integer, Unit> {
    public final float $cornerRadius;
    public final boolean $enabled;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final BorderStroke $border;
    public final ButtonColors $colors;
    public final String $contentDescription;
    public final float $elevation;
    /**
     * A boxed Integer, so it may be null. It is forwarded as is, with no icon lookup here.
     */
    public final Integer $iconId;
    public final float $iconSize;
    public final MutableInteractionSource $interactionSource;
    public final PaddingValues $padding;
    public final Function0<Unit> $onClick;
    public final Modifier $$modifier;
    public final boolean $selected;
    public final TextStyle $textStyle;
    public final String $text;

    /**
     * The parameter order here matches the order of the forwarded call, so a new parameter has to
     * be placed consistently in the fields, here and in invoke.
     */
    public RayoButtonLambda(String $text, Function0<Unit> $onClick, ButtonColors $colors, Modifier $$modifier, boolean $enabled, boolean $selected, Integer $iconId, float $iconSize, BorderStroke $border, String $contentDescription, TextStyle $textStyle, PaddingValues $padding, float $cornerRadius, float $elevation, MutableInteractionSource $interactionSource, int $$changed, int $$changed1, int $$default) {
        this.$text = $text;
        this.$onClick = $onClick;
        this.$colors = $colors;
        this.$$modifier = $$modifier;
        this.$enabled = $enabled;
        this.$selected = $selected;
        this.$iconId = $iconId;
        this.$iconSize = $iconSize;
        this.$border = $border;
        this.$contentDescription = $contentDescription;
        this.$textStyle = $textStyle;
        this.$padding = $padding;
        this.$cornerRadius = $cornerRadius;
        this.$elevation = $elevation;
        this.$interactionSource = $interactionSource;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
        this.$$default = $$default;
    }

    @Override
    public Unit invoke(Composer $composer, Integer $force) {
        // A null Integer throws NullPointerException during unboxing.
        return invoke($composer, $force.intValue());
    }

    public final Unit invoke(Composer $composer, int $force) {
        // Only the first changed word gets bit 0 ORed in before updateChangedFlags. The second
        // runs through updateChangedFlags alone, and $$default is forwarded with no change.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int $dirty1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        RayoButtonKtKt.RayoButton_TIVk4_s(this.$text, this.$onClick, this.$colors, this.$$modifier, this.$enabled, this.$selected, this.$iconId, this.$iconSize, this.$border, this.$contentDescription, this.$textStyle, this.$padding, this.$cornerRadius, this.$elevation, this.$interactionSource, $composer, $dirty, $dirty1, this.$$default);
        return Unit.INSTANCE;
    }
}
