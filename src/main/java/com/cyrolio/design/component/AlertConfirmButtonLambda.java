/*
 * Renders the confirm button of an alert dialog as a composable body. It captures the label, the
 * click handler and the content colour, then on invocation draws a SmallTextButton tagged
 * "alert_dialog_confirm_button" in the theme's small-button text style, unless the composer allows
 * the body to be skipped.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.theme.AppTheme2;

public final class AlertConfirmButtonLambda implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final long contentColor;

    public AlertConfirmButtonLambda(String str, long j, Function0 function0) {
        this.text = str;
        this.onClick = function0;
        this.contentColor = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The whole body is skipped when the low two bits of the changed mask equal 2 and the
        // composer reports it may skip; for example, a mask of 6 gives 6 & 3 = 2.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier testTag = TestTagKt.testTag(Modifier.Companion, "alert_dialog_confirm_button");
            AppTheme2.INSTANCE.getClass();
            TextStyle textStyle = AppTheme2.typography.buttons.smallButton;
            long j = this.contentColor;
            SmallTextButtonKt.SmallTextButton_W5sY_RQ(this.text, this.onClick, testTag, textStyle, j, 0, composer, 3456, 32);
        }
        return Unit.INSTANCE;
    }
}
