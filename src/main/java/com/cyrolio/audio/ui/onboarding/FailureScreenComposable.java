/*
 * Replays FailureScreenContent with three int resources, a back flag, and retry and dismiss
 * callbacks captured at construction, using the captured change flags with the lowest bit set.
 */
package com.cyrolio.audio.ui.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FailureScreenComposable implements ut.p_2 {
    public final boolean $canGoBack;
    public final int $changed;
    public final ut.a_2 $onDismiss;
    public final ut.a_2 $onRetry;
    public final int $subtitle;
    public final int $title;
    public final int $titleIcon;

    /**
     * Title, subtitle and title icon are three ints, passed on as the content's title, message and
     * icon. Swapping them compiles but shows the wrong values.
     */
    public FailureScreenComposable(int i, int i2, int i3, boolean z, ut.a_2 function0, ut.a_2 function02, int i4) {
        this.$title = i;
        this.$subtitle = i2;
        this.$titleIcon = i3;
        this.$canGoBack = z;
        this.$onRetry = function0;
        this.$onDismiss = function02;
        this.$changed = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int i = this.$title;
        ut.a_2 function0 = this.$onRetry;
        int i2 = this.$titleIcon;
        ut.a_2 function02 = this.$onDismiss;
        // The title icon goes first, then the title and subtitle; this order must follow the
        // callee's parameters, not the field order.
        FailureScreenKtKt.FailureScreenContent(i2, i, this.$subtitle, this.$canGoBack, function0, function02, composer, iUpdateChangedFlags);
        return ft.z_2.INSTANCE;
    }
}
