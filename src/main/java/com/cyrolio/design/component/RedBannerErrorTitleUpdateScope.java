/*
 * Captures the four arguments of one RedBannerError call. When Compose invokes this object with a
 * Composer, it reruns RedBannerErrorKtKt.RedBannerError_jTug3wk with the same message, padding,
 * modifier and corner radius.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Restart lambda that recomposes RedBannerError with the arguments it was first called with.
 */
public final class RedBannerErrorTitleUpdateScope implements kotlin.jvm.functions.Function2 {

    public final String message;

    public final float padding;

    public final Modifier modifier;

    public final float cornerRadius;

    public final int changed;

    public RedBannerErrorTitleUpdateScope(String message, float padding, Modifier modifier, float cornerRadius, int changed) {
        this.message = message;
        this.padding = padding;
        this.modifier = modifier;
        this.cornerRadius = cornerRadius;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the stored mask is used, with its lowest bit set to force the rerun; the caller's
        // int is unboxed and ignored.
        RedBannerErrorKtKt.RedBannerError_jTug3wk(this.message, this.padding, this.modifier, this.cornerRadius, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
