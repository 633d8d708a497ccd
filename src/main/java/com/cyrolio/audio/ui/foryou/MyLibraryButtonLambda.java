/*
 * Draws the My Library icon button inside a composable slot. It sizes and tags the button, then
 * remembers a click action that logs a VIEW_LIBRARY event with the My Library origin before
 * running onAction. That action passes through rememberSafeClickable to IconButton, whose icon is
 * a MyLibraryIconLambda built with the captured tint.
 */
package com.cyrolio.audio.ui.foryou;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import com.cyrolio.design.modifier.SafeClickableKt;
import com.cyrolio.domain.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.theme.AppTheme2;

public final class MyLibraryButtonLambda implements Function2 {
    public final Function1<? super AnalyticsEvent, Unit> $onEvent;
    public final Function0<Unit> $onAction;
    public final long $tint;

    public MyLibraryButtonLambda(Function1<? super AnalyticsEvent, Unit> function1, Function0<Unit> function0, long j) {
        this.$onEvent = function1;
        this.$onAction = function0;
        this.$tint = j;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Flags of 2 give 2 under the mask, so a skipping composer jumps past the group. Flags of
        // 0 or 3 always redraw.
        if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The "my_library_button" test tag lets UI tests find the button, and its size comes
            // from the theme's buttonSize.
            Modifier modifierSize_3ABfNKs = SizeKt.size_3ABfNKs(TestTagKt.testTag(Modifier.Companion, "my_library_button"), AppTheme2.dimens.buttonSize);
            // startReplaceGroup and endReplaceGroup must stay paired around the remember block
            // below.
            composer.startReplaceGroup(-2887994);
            Function1<? super AnalyticsEvent, Unit> onEvent = this.$onEvent;
            boolean changed = composer.changed(onEvent);
            Function0<Unit> onAction = this.$onAction;
            // The single | makes both changed calls run every time, so each callback's slot is
            // always read and updated.
            boolean invalid = changed | composer.changed(onAction);
            Object rememberedValue = composer.rememberedValue();
            // The click action is only recreated when one of the callbacks changes.
            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                // Id 0 tags the analytics event with the My Library button origin.
                rememberedValue = new ForYouNavigationClickAction(onEvent, onAction, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // rememberSafeClickable wraps onClick before it reaches IconButton. The icon content
            // is a remembered composable lambda built from the tint.
            IconButtonKt.IconButton(SafeClickableKt.rememberSafeClickable(0L, null, onClick, composer, 0, 3), modifierSize_3ABfNKs, false, null, null, ComposableLambdaKt.rememberComposableLambda(-1965270195, true, new MyLibraryIconLambda(this.$tint), composer, 54), composer, 196608, 28);
        }
        return Unit.INSTANCE;
    }
}
