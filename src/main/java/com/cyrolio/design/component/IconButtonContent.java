/*
 * Builds a theme-sized icon button whose content is a BackButtonContent that draws the back icon
 * in the tint supplied at call time. The click handler goes through rememberSafeClickable before
 * it reaches IconButton, and the icon content goes through rememberComposableLambda under a fixed
 * key.
 */
package com.cyrolio.design.component;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import com.cyrolio.design.modifier.SafeClickableKt;
import ft.z_2;
import app.theme.AppTheme2;
import functions.a_2;
import functions.q_2;

public final class IconButtonContent implements q_2 {
    public final a_2 onClick;

    public IconButtonContent(final a_2 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final long tint = ((Color)o).unbox_impl();
        final Composer composer = (Composer)o2;
        int changed = ((Number)o3).intValue();
        // Record whether the tint changed when the caller did not say
        if ((changed & 0x6) == 0) {
            // Example: flags 0 with an unchanged tint become 2, and flags 0 with a changed tint
            // become 4.
            changed |= composer.changed(tint) ? 4 : 2;
        }
        // Skipping needs bit 0 clear and bits 1 and 4 set. Caller flags 0x10 with an unchanged
        // tint become 0x12 and skip when the composer allows it, while flags 0 with an unchanged
        // tint become 2 and still compose.
        if ((changed & 0x13) == 0x12 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final Modifier.Companion companion = Modifier.Companion;
            final AppTheme2 instance = AppTheme2.INSTANCE;
            instance.getClass();
            final Modifier size_3ABfNKs = SizeKt.size_3ABfNKs(companion, AppTheme2.Dimens.iconButtonSize);
            final a_2 safeClickable = SafeClickableKt.rememberSafeClickable(0L, null, this.onClick, composer, 0, 3);
            // A BackButtonContent is created on each composition and captures the current tint, so
            // a changed tint reaches the icon through this new instance.
            final BackButtonContent backButtonContent = new BackButtonContent(tint);
            IconButtonKt.IconButton(safeClickable, size_3ABfNKs, false, null, null, ComposableLambdaKt.rememberComposableLambda(-977050825, true, backButtonContent, composer, 54), composer, 196656, 28);
        }
        return z_2.INSTANCE;
    }
}
