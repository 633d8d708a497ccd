/*
 * Holds every argument of one CalloutCardsKt.CalloutCard_uhEuKqE call and repeats the call when
 * invoked with a composer. The boxed invoke unboxes the Integer and hands off to the int overload.
 * That overload recomputes two flag words and forwards the third as stored. The int it receives is
 * never read, so each replay depends only on the captured fields and the composer.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CalloutCardCustomPreview implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final Function0<Unit> onAction;
    public final Function0<Unit> onDismiss;
    public final String title;
    public final String info;
    public final Function2<? super Composer, ? super Integer, Unit> icon;
    public final String actionLabel;
    public final List<String> items;
    public final TextStyle style;
    public final long titleColor;
    public final long infoColor;
    public final boolean enabled;
    public final boolean dismissible;
    /**
     * These three fields become, in order, the three integers passed after the composer in the
     * forwarded call.
     */
    public final int changed;
    public final int flags;
    public final int defaultFlags;

    public CalloutCardCustomPreview(Modifier modifier, String title, String info, Function2<? super Composer, ? super Integer, Unit> icon, TextStyle style, long titleColor, long infoColor, String actionLabel, Function0<Unit> onAction, boolean enabled, Function0<Unit> onDismiss, List<String> items, boolean dismissible, int changed, int flags, int defaultFlags) {
        this.modifier = modifier;
        this.title = title;
        this.info = info;
        this.icon = icon;
        this.style = style;
        this.titleColor = titleColor;
        this.infoColor = infoColor;
        this.actionLabel = actionLabel;
        this.onAction = onAction;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.items = items;
        this.dismissible = dismissible;
        this.changed = changed;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Unit invoke(Composer arg0, Integer arg1) {
        // Unboxing a null Integer throws NullPointerException before any drawing starts.
        invoke(arg0, arg1.intValue());

        return Unit.INSTANCE;
    }

    public void invoke(Composer $composer, int $force) {
        // Only the first word gets bit 0 ORed in before updateChangedFlags. The second word goes
        // through updateChangedFlags alone. defaultFlags is passed with no adjustment at all, so
        // keep this split if the call is edited.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int $dirty1 = RecomposeScopeImplKt.updateChangedFlags(this.flags);

        CalloutCardsKt.CalloutCard_uhEuKqE(this.modifier, this.title, this.info, this.icon, this.style, this.titleColor, this.infoColor, this.actionLabel, this.onAction, this.enabled, this.onDismiss, this.items, this.dismissible, $composer, $dirty, $dirty1, this.defaultFlags);
    }

}
