/*
 * Captures the arguments of one RayoClickableText call and, when invoked with a Composer, makes
 * that call again with the same values. The stored change flags get bit 0 set and pass through
 * updateChangedFlags, while defaultFlags is forwarded as is.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableTextLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final String text;
    public final String contentDescription;
    public final long color;
    public final long disabledColor;
    public final int maxLines;
    /**
     * Change flags recorded when the original call happened; invoke reuses them rather than
     * computing new ones.
     */
    public final int changed;
    /**
     * Mask of which parameters used their defaults, forwarded unchanged so the callee applies the
     * same defaults.
     */
    public final int defaultFlags;

    public ClickableTextLambda(final Modifier modifier, final Function0 onClick, final String text, final String contentDescription, final long color, final long disabledColor, final int maxLines, final int changed, final int defaultFlags) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.text = text;
        this.contentDescription = contentDescription;
        this.color = color;
        this.disabledColor = disabledColor;
        this.maxLines = maxLines;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Argument order must match RayoClickableText_0Zdzm9U's parameters exactly, because
        // several values share a type (two Strings, two longs) and a swap would still compile.
        RayoClickableTextKt.RayoClickableText_0Zdzm9U(this.modifier, this.onClick, this.text, this.contentDescription, this.color, this.disabledColor, this.maxLines, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
