/*
 * Replays a PremiumUpsellContent call with a new Composer, passing the stored title, modifier,
 * icon, two colour longs, text style, button type, border and click callback. The field named
 * flags is the one treated as the change mask, and the field named changed is passed last as
 * captured. The constructor's last two arguments must therefore be supplied in that order.
 */
package com.cyrolio.design.component;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PremiumUpsellLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final Integer iconRes;
    public final long containerColor;
    public final long contentColor;
    public final TextStyle textStyle;
    public final PremiumUpsellButtonType buttonType;
    public final BorderStroke border;
    public final Function0 onClick;
    /**
     * Used as the change mask: invoke sets its lowest bit and passes it through
     * updateChangedFlags.
     */
    public final int flags;
    /**
     * Forwarded unchanged as the final argument of PremiumUpsellContent.
     */
    public final int changed;

    public PremiumUpsellLambda(String title, Modifier modifier, Integer iconRes, long containerColor, long contentColor, TextStyle textStyle, PremiumUpsellButtonType buttonType, BorderStroke border, Function0 onClick, int flags, int changed) {
        this.title = title;
        this.modifier = modifier;
        this.iconRes = iconRes;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.textStyle = textStyle;
        this.buttonType = buttonType;
        this.border = border;
        this.onClick = onClick;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PremiumUpsellButtonsKt.PremiumUpsellContent(this.title, this.modifier, this.iconRes, this.containerColor, this.contentColor, this.textStyle, this.buttonType, this.border, this.onClick, composer, updateChangedFlags, this.changed);
        return Unit.INSTANCE;
    }
}
