/*
 * Holds every argument of one PrimaryButton call so Compose can draw the button again with the
 * same inputs. Compose invokes the object as a two-argument function with a Composer. invoke then
 * calls PrimaryButtonKtKt.PrimaryButton_7Q9fAwY with the stored values, in the order they were
 * received. All fields are final and set once in the constructor, so every restart reuses
 * identical arguments until a new instance replaces this one.
 */
package com.cyrolio.design.component;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

/**
 * Restart lambda that recomposes PrimaryButton with the arguments it was first called with.
 */
public final class PrimaryButtonUpdateScope implements kotlin.jvm.functions.Function2 {

    public final String text;

    public final kotlin.jvm.functions.Function0 onClick;

    public final Modifier modifier;

    public final boolean enabled;

    public final boolean loading;

    public final Integer iconRes;

    public final float iconSpacing;

    public final TextStyle textStyle;

    public final PaddingValues contentPadding;

    public final float minHeight;

    public final float cornerRadius;

    public final MutableInteractionSource interactionSource;

    /**
     * First changed mask; invoke sets its lowest bit before forwarding it.
     */
    public final int changed;

    /**
     * Second changed mask; unlike changed, it is forwarded without the extra bit.
     */
    public final int changed1;

    /**
     * Forwarded unchanged, so any parameter that took its default on the first call takes it
     * again.
     */
    public final int defaultFlags;

    public PrimaryButtonUpdateScope(String text, kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, boolean loading, Integer iconRes, float iconSpacing, TextStyle textStyle, PaddingValues contentPadding, float minHeight, float cornerRadius, MutableInteractionSource interactionSource, int changed, int changed1, int defaultFlags) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.loading = loading;
        this.iconRes = iconRes;
        this.iconSpacing = iconSpacing;
        this.textStyle = textStyle;
        this.contentPadding = contentPadding;
        this.minHeight = minHeight;
        this.cornerRadius = cornerRadius;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Casts the first argument to Composer; the boxed int in the second is unboxed and its value
     * dropped, so only the stored masks reach the call.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing 1 sets the bit Compose reads as a forced recomposition: a stored 6 becomes 7
        // before updateChangedFlags adjusts it.
        PrimaryButtonKtKt.PrimaryButton_7Q9fAwY(this.text, this.onClick, this.modifier, this.enabled, this.loading, this.iconRes, this.iconSpacing, this.textStyle, this.contentPadding, this.minHeight, this.cornerRadius, this.interactionSource, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
