/*
 * Replays OutlinedButton with the text, click handler, modifier, flags, icon, border width, text
 * style, padding, minimum height and interaction source it captured, acting as a composable body
 * that takes a composer and a changed mask. OutlinedButton takes two changed masks and one default
 * mask, so all three are captured and forwarded after the composer.
 */
package com.cyrolio.design.component;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OutlinedButtonLambda implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean loading;
    /**
     * Held as a boxed Integer, so a null is passed through to OutlinedButton as is.
     */
    public final Integer iconRes;
    /**
     * borderWidth and minButtonHeight are raw floats, passed in the seventh and tenth argument
     * positions of OutlinedButton.
     */
    public final float borderWidth;
    public final TextStyle textStyle;
    public final PaddingValues padding;
    public final float minButtonHeight;
    public final MutableInteractionSource interactionSource;
    public final int changed;
    public final int changed1;
    /**
     * Default mask forwarded last, which OutlinedButton reads to decide which parameters take
     * their default values.
     */
    public final int defaultFlags;

    /**
     * The text comes first, then the click handler. The two float parameters, borderWidth and
     * minButtonHeight, can be swapped without any compile error.
     */
    public OutlinedButtonLambda(String text, Function0 onClick, Modifier modifier, boolean enabled, boolean loading, Integer iconRes, float borderWidth, TextStyle textStyle, PaddingValues padding, float minButtonHeight, MutableInteractionSource interactionSource, int changed, int changed1, int defaultFlags) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.loading = loading;
        this.iconRes = iconRes;
        this.borderWidth = borderWidth;
        this.textStyle = textStyle;
        this.padding = padding;
        this.minButtonHeight = minButtonHeight;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second mask goes through updateChangedFlags without bit 0. The defaultFlags value is
        // passed raw.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // For example, changed 2, changed1 4 and defaultFlags 16 arrive as updateChangedFlags(3),
        // updateChangedFlags(4) and 16.
        OutlinedButtonKtKt.OutlinedButton_GuBcOuo(this.text, this.onClick, this.modifier, this.enabled, this.loading, this.iconRes, this.borderWidth, this.textStyle, this.padding, this.minButtonHeight, this.interactionSource, composer, updateChangedFlags, updateChangedFlags2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
